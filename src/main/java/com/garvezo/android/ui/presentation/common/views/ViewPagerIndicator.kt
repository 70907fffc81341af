/*
 * Draws one bullet per ViewPager page and gives the bullet of the current page the selected
 * drawable. init inflates the layout and loads both drawables and a single LayoutParams, sized by
 * bullet_point with a right margin. setupViewPager must be called once the pager has its adapter:
 * it adds the bullets, registers a page-change listener and marks the current page. Each bullet
 * carries its page index in its tag, which selectIndicator compares to the pager's currentItem.
 */
package com.garvezo.android.ui.presentation.common.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.garvezo.android.R

class ViewPagerIndicator : LinearLayout {

    private var selectedDrawable: Drawable? = null
    private var unselectedDrawable: Drawable? = null
    /**
     * Every bullet is given this same LayoutParams instance.
     */
    private var indicatorLayoutParams: LayoutParams? = null
    private val indicators = mutableListOf<ImageView>()
    private var heightSelected = -1
    private var heightUnselected = -1

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        recoverStyleableInformation(attrs)
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        recoverStyleableInformation(attrs)
        init(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        recoverStyleableInformation(attrs)
        init(context)
    }

    /**
     * No attributes are read; kept so every XML constructor follows the same read-then-init order.
     */
    private fun recoverStyleableInformation(attrs: AttributeSet?) {}

    private fun init(context: Context?) {
        context?.let {
            LayoutInflater.from(it).inflate(R.layout.custom_view_viewpager_indicator,
                this, true)

            selectedDrawable = ContextCompat.getDrawable(it, R.drawable.shape_bullet_selected)
            unselectedDrawable = ContextCompat.getDrawable(it, R.drawable.shape_bullet)

            indicatorLayoutParams = LayoutParams(it.resources.getDimensionPixelSize(
                R.dimen.bullet_point), it.resources.getDimensionPixelSize(
                R.dimen.bullet_point))
            indicatorLayoutParams!!.setMargins(0, 0,
                it.resources.getDimensionPixelSize(R.dimen.bullet_point_padding),
                0)

            heightSelected =
                it.resources.getDimensionPixelSize(R.dimen.bullet_point_selected)
            heightUnselected =
                it.resources.getDimensionPixelSize(R.dimen.bullet_point_selected)
        }
    }

    fun setupViewPager(vp: ViewPager) {
        addIndicators(vp)
        // Only onPageSelected does work; scrolling callbacks are left empty.
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float,
                positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                selectIndicator(vp)
            }
        })
        // The listener fires only on later changes, so the starting page is marked here.
        selectIndicator(vp)
    }

    private fun addIndicators(vp: ViewPager) {
        // Throws if the pager has no adapter. A count of 0 makes 1..0 empty, so no bullets are
        // added. Each call appends bullets rather than replacing them.
        val count = vp.adapter!!.count
        for (i in 1..count) {
            val indicatorView = ImageView(context)
            indicatorView.layoutParams = indicatorLayoutParams
            // The tag holds the page index this bullet stands for
            indicatorView.tag = i - 1
            addView(indicatorView)
            indicators.add(indicatorView)
        }
    }

    private fun selectIndicator(vp: ViewPager) {
        indicators.forEach {
            // With currentItem 1, only the second bullet gets the selected drawable and all the
            // others are reset.
            val tag = it.tag as Int
            if (tag == vp.currentItem) {
                it.setImageDrawable(selectedDrawable)
            } else {
                it.setImageDrawable(unselectedDrawable)
            }
        }
    }
}
