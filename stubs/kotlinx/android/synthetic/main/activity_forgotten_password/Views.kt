// Stands in for the kotlin-android-extensions synthetic accessors of layout activity_forgotten_password (on an Activity),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_forgotten_password

import android.app.Activity
import android.widget.Button
import com.garvezo.android.R
import com.garvezo.android.utils.BZCEditText

val Activity.ctaSend: Button get() = findViewById(R.id.ctaSend)
val Activity.email: BZCEditText get() = findViewById(R.id.email)
