/*
 * Shows the how-it-works steps for shop use and web use in two lists. Each list is visible only
 * when its flag in the intent is true and its steps exist. The intent carries the parcelable and
 * the two booleans under the keys below, and a missing parcelable closes the screen. Back and the
 * home button both play the same slide animation.
 */
package com.garvezo.android.ui.presentation.productDetail.smartdeal

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.ui.activities.BaseActivity
import com.garvezo.domain.SmartdealHowItWorks

/**
 * Extra keys read in init; callers must put their values under these same constants.
 */
const val EXTRA_SMARTDEAL_HOWITWORKS = "EXTRA_SMARTDEAL_HOWITWORKS"
const val EXTRA_SMARTDEAL_SHOP_ENABLED = "EXTRA_SMARTDEAL_SHOP_ENABLED"
const val EXTRA_SMARTDEAL_WEB_ENABLED = "EXTRA_SMARTDEAL_WEB_ENABLED"

class SmartDealHowItWorksActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockOrientation()
        displayActionBarHomeButton()
        title = getString(R.string.how_it_works)

        init()

    }

    /**
     * Setting the transition after super makes the screen leave with a left-to-right slide.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through onBackPressed so that it gets the same exit animation; the super call
        // still runs afterwards.
        if (item.itemId == android.R.id.home){
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun init(){
        // extras!! throws if the intent has no extras at all, while an absent parcelable finishes
        // the activity instead.
        val howItWorks = intent.extras!!.getParcelable<SmartdealHowItWorks>(EXTRA_SMARTDEAL_HOWITWORKS)
        if(howItWorks == null){
            finish()
            return
        }
        // getBoolean returns false for a missing key, so a missing flag hides its section.
        val shopEnabled = intent.extras!!.getBoolean(EXTRA_SMARTDEAL_SHOP_ENABLED)
        val webEnabled = intent.extras!!.getBoolean(EXTRA_SMARTDEAL_WEB_ENABLED)

        val shopSteps = howItWorks.shopSteps
        // Both checks are needed: a disabled channel hides steps even when they exist, and null
        // steps hide an enabled channel. The web section below follows the same rule.
        if (shopEnabled && shopSteps != null) {
            findViewById<TextView>(R.id.shopTitle).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.shopSteps).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.shopSteps).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.shopSteps).adapter = HowItWorksAdapter(shopSteps)
        }
        else{
            findViewById<TextView>(R.id.shopTitle).visibility = View.GONE
            findViewById<RecyclerView>(R.id.shopSteps).visibility = View.GONE
        }

        val webSteps = howItWorks.webSteps
        if (webEnabled && webSteps != null){
            findViewById<TextView>(R.id.webTitle).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.webSteps).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.webSteps).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.webSteps).adapter  =  HowItWorksAdapter( webSteps)
        }
        else{
            findViewById<TextView>(R.id.webTitle).visibility = View.GONE
            findViewById<RecyclerView>(R.id.webSteps).visibility = View.GONE
        }

    }

    override fun getLayoutRes(): Int = R.layout.activity_smartdeal_howitworks
    override fun getTopLayoutId(): Int = R.id.rootView

}
