/*
 * Shows smartdeal details, choosing one of two paths on startup by device type. On phones, init
 * reads a single SmartdealBlocInfo from the intent and fills the title, the linkified explanation
 * text and a screen-sized illustration. On tablets, initTablet reads a list of deals, shows them
 * in the allDeals RecyclerView and scrolls to the requested section. Both paths close the activity
 * when there is nothing to show. Leaving through back or the action bar home button plays a
 * slide-out animation.
 */
package com.garvezo.android.ui.presentation.productDetail.smartdeal

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvezo.android.R
import com.garvezo.android.common.widget.DividerItemDecoration
import com.garvezo.android.ui.activities.BaseActivity
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import com.garvezo.android.ui.presentation.common.addImageParams
import com.garvezo.android.utils.Misc
import com.garvezo.android.utils.old.TextUtils
import com.garvezo.android.utils.old.Tools
import com.garvezo.domain.SmartdealBlocInfo
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_smartdeal_detail.*

const val EXTRA_DEAL_DETAIL = "EXTRA_DEAL_DETAIL"
const val EXTRA_DEAL_DETAILS = "EXTRA_DEAL_DETAILS"
const val EXTRA_DEAL_SECTION_POSITION = "EXTRA_DEAL_SECTION_POSITION"

/**
 * Displays the content of a deal on mobiles, and the list of all deals on tablets.
 */
class SmartdealDetailActivity : BaseActivity() {

    override fun getLayoutRes() =
        R.layout.activity_smartdeal_detail

    override fun getTopLayoutId() =
        R.id.rootView

    /**
     * The tablet check decides which extras are read: phones use EXTRA_DEAL_DETAIL, tablets use
     * EXTRA_DEAL_DETAILS and EXTRA_DEAL_SECTION_POSITION.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lockOrientation()
        displayActionBarHomeButton()

        if (Tools.isTablet(this)) {
            initTablet()
        } else {
            init()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the exit animation replaces the default transition of the
        // finishing activity.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through onBackPressed so it plays the same slide animation as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun init() {
        // Requires intent extras to exist, because the !! throws otherwise. A missing parcelable
        // finishes the activity without filling any view.
        val dealDetail = intent.extras!!.getParcelable<SmartdealBlocInfo>(EXTRA_DEAL_DETAIL) ?: run {
            this@SmartdealDetailActivity.finish()
            return
        }
        title = dealDetail.label	// set the title

        // Empty or null content hides the text view, so no blank gap is left in the layout.
        if (dealDetail.content != null && dealDetail.content.isNotEmpty()) {
            dealExplanation.visibility = View.VISIBLE
            dealExplanation.text = TextUtils.getSpannedContent(dealDetail.content)
            BetterLinkMovementMethod.linkify(-2, dealExplanation).setOnLinkClickListener { _, url ->
                Misc.openCustomTab(context, url, false, false)
                // Returning true marks the click as handled, so the link opens only in the custom
                // tab.
                true
            }
        } else {
            dealExplanation.visibility = View.GONE
        }

        // With no image URL the illustration view is not loaded and keeps whatever the layout
        // gives it.
        if (dealDetail.urlImage != null && dealDetail.urlImage.isNotEmpty()) {
            // The full screen height and width in pixels go into the image URL through
            // addImageParams, so the server can size the picture for this display.
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            val defaultHeight = dm.heightPixels
            val defaultWidth = dm.widthPixels
            Picasso.get()
                    .load(dealDetail.urlImage.addImageParams(defaultHeight, defaultWidth))
                    .into(dealIllustration)
        }
    }

    fun initTablet() {
        val dealDetails = intent.extras!!.getParcelableArrayList<SmartdealBlocInfo>(EXTRA_DEAL_DETAILS)
        // The last entry is dropped before the empty check. For example, 3 deals display 2, and 1
        // deal leaves an empty list, which finishes the activity.
        dealDetails!!.removeAt(dealDetails.size - 1)
        if (dealDetails.size == 0) {
            this@SmartdealDetailActivity.finish()
            return
        }
        val linearLayoutManager = LinearLayoutManager(this)
        allDeals.layoutManager = linearLayoutManager
        allDeals.addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_grey), 1))
        allDeals.adapter = DealDetailAdapter(dealDetails)
        // Missing position defaults to 0, the top of the list. The offset 0 aligns that item with
        // the top edge.
        val sectionPosition = intent.extras!!.getInt(EXTRA_DEAL_SECTION_POSITION, 0)
        linearLayoutManager.scrollToPositionWithOffset(sectionPosition, 0)
    }
}
