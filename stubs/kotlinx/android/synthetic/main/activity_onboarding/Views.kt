// Stands in for the kotlin-android-extensions synthetic accessors of layout activity_onboarding (on an Activity),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_onboarding

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import com.garvezo.android.R

val Activity.bg_onboarding: ImageView get() = findViewById(R.id.bg_onboarding)
val Activity.bottomContainer: LinearLayout get() = findViewById(R.id.bottomContainer)
val Activity.ctaGotoSales: Button get() = findViewById(R.id.ctaGotoSales)
val Activity.ctaSignin: Button get() = findViewById(R.id.ctaSignin)
val Activity.ctaSignup: Button get() = findViewById(R.id.ctaSignup)
val Activity.logo: AppCompatImageView get() = findViewById(R.id.logo)
val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
