package com.garvezo.android.ui.presentation.login

import androidx.viewpager.widget.ViewPager

/**
 * Makes the pager circular for the user: a drag past the last page goes back to the first one and
 * a drag before the first page goes to the last one.
 */
class CircularViewPagerHandler(private val viewPager: ViewPager) : ViewPager.OnPageChangeListener {

    private var currentPosition = 0
    private var scrollState = ViewPager.SCROLL_STATE_IDLE

    override fun onPageSelected(position: Int) {
        currentPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        // A drag that ends without settling on another page was made against an end of the pager.
        if (state == ViewPager.SCROLL_STATE_IDLE && scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            val lastPosition = (viewPager.adapter?.count ?: 0) - 1
            if (lastPosition > 0) {
                if (currentPosition == lastPosition) {
                    viewPager.setCurrentItem(0, false)
                } else if (currentPosition == 0) {
                    viewPager.setCurrentItem(lastPosition, false)
                }
            }
        }
        scrollState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}
