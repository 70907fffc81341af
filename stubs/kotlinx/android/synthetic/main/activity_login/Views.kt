// Stands in for the kotlin-android-extensions synthetic accessors of layout activity_login (on an Activity),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import com.garvezo.android.R
import com.garvezo.android.ui.presentation.common.views.LoadingButton
import com.garvezo.android.utils.BZCEditText

val Activity.ctaPasswordForgot: Button get() = findViewById(R.id.ctaPasswordForgot)
val Activity.ctaSignin: LoadingButton get() = findViewById(R.id.ctaSignin)
val Activity.ctaSignup: Button get() = findViewById(R.id.ctaSignup)
val Activity.email: BZCEditText get() = findViewById(R.id.email)
val Activity.help_btn: Button get() = findViewById(R.id.help_btn)
val Activity.password: BZCEditText get() = findViewById(R.id.password)
