/*
 * Calls onTickAction every 4 seconds on a java.util.Timer background thread, but only when more
 * than one item exists. Each launchScroll cancels the old timer and starts a new one, so the first
 * tick always comes a full interval later.
 */
package com.garvezo.android.ui.home.fragment.adapter

import java.util.Timer
import java.util.TimerTask

class SliderAutoWrapper(
        val itemCount: Int,
         val onTickAction:()->Unit
) {

    private var rotationTimer: Timer? = null

    companion object {
        /**
         * This value, in milliseconds, is both the initial delay and the period.
         */
        const val SCROLL_TIMER_INTERVAL = 4000L
    }


    fun onResume() = launchScroll()
    fun onPause() {
        rotationTimer?.cancel()
    }

    fun launchScroll() {
        if (itemCount > 1) {
            if (rotationTimer != null) {
                rotationTimer?.cancel()
                rotationTimer?.purge()
            }
            rotationTimer = Timer()
            rotationTimer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    onTickAction.invoke()
                }
            }, SCROLL_TIMER_INTERVAL, SCROLL_TIMER_INTERVAL)
        }
    }

}
