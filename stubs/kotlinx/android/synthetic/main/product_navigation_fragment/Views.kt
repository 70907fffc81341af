// Stands in for the kotlin-android-extensions synthetic accessors of layout product_navigation_fragment (on a Fragment's view),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.product_navigation_fragment

import android.widget.ImageView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.garvezo.android.R

val Fragment.guideline2: Guideline get() = requireView().findViewById(R.id.guideline2)
val Fragment.next: ImageView get() = requireView().findViewById(R.id.next)
val Fragment.previous: ImageView get() = requireView().findViewById(R.id.previous)
