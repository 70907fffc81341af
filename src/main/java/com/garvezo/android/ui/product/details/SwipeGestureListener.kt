/*
 * Turns horizontal flings on a view into onSwipeNext or onSwipePrevious callbacks, which
 * subclasses override. onTouch passes every event to a GestureDetector, and the detector's inner
 * listener measures the fling. Vertical, short or slow flings are ignored and left unconsumed.
 */
package com.garvezo.android.ui.product.details

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class SwipeGestureListener(context: Context) : View.OnTouchListener {

    /**
     * The detector keeps per-gesture state across onTouch calls, so every event of a gesture must
     * reach this one instance.
     */
    private var gestureDetector: GestureDetector = GestureDetector(context, GestureListener())

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        // The down event starts the detector's gesture but is not consumed, so the view's own
        // touch handling still receives it.
        if (event.action == MotionEvent.ACTION_DOWN) {
            gestureDetector.onTouchEvent(event)
            return false
        }

        // Events after the down are consumed only when the detector reports them as handled, such
        // as a recognised fling on release.
        return gestureDetector.onTouchEvent(event)
    }

    open fun onSwipeNext() {}
    open fun onSwipePrevious() {}

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Its result is discarded, because onTouch returns false for down events anyway.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            event1: MotionEvent?,
            event2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Either event can be null when the detector did not see the gesture's start.
            if (event1 == null || event2 == null) {
                return false
            }
            var result = false
            try {
                val diffY = event2.y - event1.y
                val diffX = event2.x - event1.x
                // For example, a move from (300,500) to (150,520) gives diffX -150 and diffY 20.
                // That is horizontal and over 100 px, so with velocity above 100 px/s the negative
                // diffX triggers onSwipeNext.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipePrevious()
                        } else {
                            onSwipeNext()
                        }
                        result = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }
    }

    companion object {
        /**
         * The distance is in raw pixels and the speed in pixels per second, neither scaled by
         * screen density.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
