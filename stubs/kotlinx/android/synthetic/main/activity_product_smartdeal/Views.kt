// Stands in for the kotlin-android-extensions synthetic accessors of layout activity_product_smartdeal (on an Activity),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_product_smartdeal

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garvezo.android.R

val Activity.conditionContent: TextView get() = findViewById(R.id.conditionContent)
val Activity.ctaAddToCart: Button get() = findViewById(R.id.ctaAddToCart)
val Activity.dealDetails: RecyclerView get() = findViewById(R.id.dealDetails)
val Activity.descriptionContent: TextView get() = findViewById(R.id.descriptionContent)
val Activity.linkPartnerSite: Button get() = findViewById(R.id.linkPartnerSite)
val Activity.linkShopListPdf: Button get() = findViewById(R.id.linkShopListPdf)
val Activity.productDetailViewPager: ViewPager get() = findViewById(R.id.productDetailViewPager)
val Activity.productDiscount: TextView get() = findViewById(R.id.productDiscount)
val Activity.productName: TextView get() = findViewById(R.id.productName)
val Activity.productPercentage: TextView get() = findViewById(R.id.productPercentage)
val Activity.productPrice: TextView get() = findViewById(R.id.productPrice)
val Activity.productSmartdealDetailContainer: NestedScrollView get() = findViewById(R.id.productSmartdealDetailContainer)
val Activity.validityContent: TextView get() = findViewById(R.id.validityContent)
