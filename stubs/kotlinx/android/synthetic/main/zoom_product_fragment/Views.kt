// Stands in for the kotlin-android-extensions synthetic accessors of layout zoom_product_fragment (on a Fragment's view),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.zoom_product_fragment

import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garvezo.android.R
import com.google.android.material.tabs.TabLayout

val Fragment.avatar: ViewPager2 get() = requireView().findViewById(R.id.avatar)
val Fragment.exit: Button get() = requireView().findViewById(R.id.exit)
val Fragment.tab_layout: TabLayout get() = requireView().findViewById(R.id.tab_layout)
