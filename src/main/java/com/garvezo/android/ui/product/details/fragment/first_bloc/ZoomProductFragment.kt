/*
 * Shows a full-screen, swipeable gallery of zoomable product images that opens at a given page.
 * onViewCreated reads the arguments from newInstance, fills the pager and the tab strip, and jumps
 * to the start page. It also makes the exit button return the page on screen as the activity
 * result. A page-change callback is registered in onResume and removed in onStop. It posts each
 * selected position on the default EventBus and resets the zoom of the page just left, which
 * previousPosition tracks.
 */
package com.garvezo.android.ui.product.details.fragment.first_bloc

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.garvezo.android.R
import com.garvezo.android.common.event.OnAvatarPositionChangedEvent
import com.garvezo.android.ui.product.details.adapter.ZoomProductAdapter
import com.garvezo.android.ui.product.details.adapter.ZoomProductViewHolder
import com.google.android.material.tabs.TabLayoutMediator
import com.ortiz.touchview.TouchImageView

import kotlinx.android.synthetic.main.zoom_product_fragment.*

import org.greenrobot.eventbus.EventBus

class ZoomProductFragment : Fragment() {

    private lateinit var images: Array<String>
    private var currentShowingPosition: Int = 0
    private var hasEcoLabel: Boolean = false
    /**
     * Page whose zoom is reset when another page is selected; it starts at 0 whatever page is
     * shown first.
     */
    internal var previousPosition = 0
    internal val eventBus: EventBus = EventBus.getDefault()

    companion object {
        const val PRODUCT_IMAGES_KEY = "images"
        const val PRODUCT_IMAGES_CURRENT_SHOWING_POSITION_EXTRA = "productImagesCurrentShowingPositionExtra"
        const val PRODUCT_IMAGES_HAS_ECO_LABEL_EXTRA = "productImagesHasEcoLabelExtra"

        // Packs the images, start page and eco-label flag into the arguments bundle that
        // getArgument reads back under the same keys.
        fun newInstance(images: Array<String>, currentShowingPosition: Int, hasEcoLabel: Boolean): ZoomProductFragment =
            ZoomProductFragment().apply {
                arguments = Bundle().apply {
                    putStringArray(PRODUCT_IMAGES_KEY, images)
                    putInt(PRODUCT_IMAGES_CURRENT_SHOWING_POSITION_EXTRA, currentShowingPosition)
                    putBoolean(PRODUCT_IMAGES_HAS_ECO_LABEL_EXTRA, hasEcoLabel)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.zoom_product_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgument()
        setViewPagerAdapter(images)
        // Jumps without animation; this runs before onResume registers the callback, so the jump
        // posts no event.
        avatar.setCurrentItem(currentShowingPosition, false)
        exit.setOnClickListener {
            // Result code 10001 carries the page on screen so the caller can reopen at that page.
            requireActivity().setResult(
                10001,
                Intent().apply {
                    putExtra(PRODUCT_IMAGES_CURRENT_SHOWING_POSITION_EXTRA, avatar.currentItem)
                }
            )
            requireActivity().onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing before adding keeps the same lazy callback from being registered twice.
        avatar.unregisterOnPageChangeCallback(onPageChangeCallBack)
        registerOnPageScrollListener()
    }

    override fun onStop() {
        // The finally block makes super.onStop run even if removing the callback throws.
        try {
            avatar.unregisterOnPageChangeCallback(onPageChangeCallBack)
        } finally {
            super.onStop()
        }
    }

    private fun getArgument() {
        arguments?.let {
            // A missing array becomes empty, and a missing position or flag falls back to the
            // Bundle defaults 0 and false; with no arguments at all, images stays unset and
            // setViewPagerAdapter throws.
            images = it.getStringArray(PRODUCT_IMAGES_KEY) ?: emptyArray()
            currentShowingPosition = it.getInt(PRODUCT_IMAGES_CURRENT_SHOWING_POSITION_EXTRA)
            hasEcoLabel = it.getBoolean(PRODUCT_IMAGES_HAS_ECO_LABEL_EXTRA)
        }
    }

    private fun setViewPagerAdapter(productImages: Array<String>) {
        avatar.adapter = ZoomProductAdapter(productImages)
        // The empty configure lambda creates one tab per page with no text set.
        TabLayoutMediator(tab_layout, avatar) { _, _ -> }.attach()
    }

    /**
     * Lazy, so onResume and onStop add and remove the very same instance.
     */
    private val onPageChangeCallBack by lazy {
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    eventBus.post(
                        OnAvatarPositionChangedEvent(position)
                    )
                    // Example: swiping from page 1 to 2 looks up the holder at adapter position 1
                    // through the pager's inner RecyclerView (child 0), resets its zoom, then
                    // stores 2.
                    if( previousPosition != avatar.currentItem) {
                        try {
                            if(avatar.childCount > 0) {
                                val viewHolder = (avatar.getChildAt(0) as RecyclerView)
                                .findViewHolderForAdapterPosition(previousPosition) as? ZoomProductViewHolder

                                viewHolder?.itemView?.findViewById<TouchImageView>(R.id.image)?.resetZoom()
                                // previousPosition advances only while the pager has a child, so
                                // it stays put while the pager has none.
                                previousPosition = avatar.currentItem

                            }
                        } catch (e: ClassCastException) {
                            Log.e("ZoomProductFragment","This view pager should have only TouchImageView as a children.",e)
                        }
                    }
                }
            }
    }

    private fun registerOnPageScrollListener() {
        avatar.registerOnPageChangeCallback(onPageChangeCallBack)
    }
}
