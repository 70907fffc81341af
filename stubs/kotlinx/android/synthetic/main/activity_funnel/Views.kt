// Stands in for the kotlin-android-extensions synthetic accessors of layout activity_funnel (on an Activity),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_funnel

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.garvezo.android.R
import com.google.android.material.appbar.AppBarLayout

val Activity.appbar: AppBarLayout get() = findViewById(R.id.appbar)
val Activity.cart: Button get() = findViewById(R.id.cart)
val Activity.confirmationFragmentContainer: FrameLayout get() = findViewById(R.id.confirmationFragmentContainer)
val Activity.payment: Button get() = findViewById(R.id.payment)
val Activity.shipping: Button get() = findViewById(R.id.shipping)
val Activity.submit: Button get() = findViewById(R.id.submit)
val Activity.tabs: LinearLayout get() = findViewById(R.id.tabs)
val Activity.toolbar_activity_funnel: Toolbar get() = findViewById(R.id.toolbar_activity_funnel)
val Activity.toolbar_title: TextView get() = findViewById(R.id.toolbar_title)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
