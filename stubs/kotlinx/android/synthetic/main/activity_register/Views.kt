// Stands in for the kotlin-android-extensions synthetic accessors of layout activity_register (on an Activity),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_register

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garvezo.android.R
import com.garvezo.android.ui.presentation.common.views.LoadingButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Each accessor runs findViewById on every read, while the plugin's generated accessors keep found
 * views in a per-Activity cache keyed by id, so repeated reads here search the view hierarchy
 * again.
 */
val Activity.birthdate: TextInputEditText get() = findViewById(R.id.birthdate)
val Activity.birthdateTextLayout: TextInputLayout get() = findViewById(R.id.birthdateTextLayout)
val Activity.checkBox1: CheckBox get() = findViewById(R.id.checkBox1)
val Activity.checkBox2: CheckBox get() = findViewById(R.id.checkBox2)
val Activity.ctaCGV: TextView get() = findViewById(R.id.ctaCGV)
val Activity.ctaSignin: Button get() = findViewById(R.id.ctaSignin)
val Activity.ctaSignup: LoadingButton get() = findViewById(R.id.ctaSignup)
val Activity.email: TextInputEditText get() = findViewById(R.id.email)
val Activity.emailTextLayout: TextInputLayout get() = findViewById(R.id.emailTextLayout)
val Activity.firstname: TextInputEditText get() = findViewById(R.id.firstname)
val Activity.firstnameTextLayout: TextInputLayout get() = findViewById(R.id.firstnameTextLayout)
val Activity.lastname: TextInputEditText get() = findViewById(R.id.lastname)
val Activity.lastnameTextLayout: TextInputLayout get() = findViewById(R.id.lastnameTextLayout)
val Activity.man: ImageView get() = findViewById(R.id.man)
val Activity.password: TextInputEditText get() = findViewById(R.id.password)
val Activity.passwordTextLayout: TextInputLayout get() = findViewById(R.id.passwordTextLayout)
val Activity.relativeImageButtonNone: Button get() = findViewById(R.id.relativeImageButtonNone)
val Activity.relativeLayoutctaCGV: LinearLayout get() = findViewById(R.id.relativeLayoutctaCGV)
val Activity.woman: ImageView get() = findViewById(R.id.woman)
