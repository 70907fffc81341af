// Stands in for the kotlin-android-extensions synthetic accessors of layout bzc_edittext_container (on a View),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.bzc_edittext_container.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.garvezo.android.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

val View.container: TextInputLayout get() = findViewById(R.id.container)
val View.content: TextInputEditText get() = findViewById(R.id.content)
val View.error: AppCompatTextView get() = findViewById(R.id.error)
