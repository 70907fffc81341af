package com.garvezo.android.common.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A view pager whose swiping can be turned off, for example while an image is zoomed.
 */
class LockableViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var locked = false

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = !locked && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent) = !locked && super.onTouchEvent(event)
}
