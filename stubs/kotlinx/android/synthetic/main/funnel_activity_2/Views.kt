// Stands in for the kotlin-android-extensions synthetic accessors of layout funnel_activity_2 (on an Activity),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.funnel_activity_2

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.garvezo.android.R

/**
 * These accessors search the view hierarchy on each read, unlike the plugin's generated ones,
 * which cache each found view by id on the Activity.
 */
val Activity.arrowBottomSheet: ImageView get() = findViewById(R.id.arrowBottomSheet)
val Activity.basketBottomClub: LinearLayout get() = findViewById(R.id.basketBottomClub)
val Activity.basketBottomClubValue: TextView get() = findViewById(R.id.basketBottomClubValue)
val Activity.basketBottomSavedValue: TextView get() = findViewById(R.id.basketBottomSavedValue)
val Activity.basketBottomSubTotal: TextView get() = findViewById(R.id.basketBottomSubTotal)
val Activity.basketBottomSubTotalValue: TextView get() = findViewById(R.id.basketBottomSubTotalValue)
val Activity.basketBottomTotalValue: TextView get() = findViewById(R.id.basketBottomTotalValue)
val Activity.basketShimmer: LinearLayout get() = findViewById(R.id.basketShimmer)
val Activity.basketStepRadioGroup: RadioGroup get() = findViewById(R.id.basketStepRadioGroup)
val Activity.bottom_sheet_parent: FrameLayout get() = findViewById(R.id.bottom_sheet_parent)
val Activity.bottomsheet: LinearLayout get() = findViewById(R.id.bottomsheet)
val Activity.checkoutViewPager: ViewPager get() = findViewById(R.id.checkoutViewPager)
val Activity.confirmationFragmentContainer: FrameLayout get() = findViewById(R.id.confirmationFragmentContainer)
val Activity.radioBasket: RadioButton get() = findViewById(R.id.radioBasket)
val Activity.separator: View get() = findViewById(R.id.separator)
val Activity.submitButton: Button get() = findViewById(R.id.submitButton)
val Activity.toolbarFunnelTitle: TextView get() = findViewById(R.id.toolbarFunnelTitle)
