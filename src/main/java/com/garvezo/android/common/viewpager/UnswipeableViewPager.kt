/*
 * A ViewPager that ignores all user touch input, so its pages change only through code, such as
 * setting the current item programmatically.
 */
package com.garvezo.android.common.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class UnswipeableViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returning false means swipe gestures never reach the paging logic, and touches pass on to
     * the child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = false

    override fun onTouchEvent(event: MotionEvent) = false
}
