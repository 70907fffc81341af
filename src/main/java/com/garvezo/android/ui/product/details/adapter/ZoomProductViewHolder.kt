/*
 * Holds one zoomable image page and decides, for each touch event, whether the enclosing scrolling
 * parent may take over the gesture. Returning false hands the event on to the TouchImageView's own
 * handling, and returning true consumes it.
 */
package com.garvezo.android.ui.product.details.adapter

import android.content.Context
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.utils.getPicture
import com.ortiz.touchview.TouchImageView

class ZoomProductViewHolder (view: View) : RecyclerView.ViewHolder(view) {
    private val image : TouchImageView = view.findViewById(R.id.image)
    private val context: Context = view.context

    init {
        // While pinching or scrolling inside the image, keep the parent from intercepting the touch
        image.setOnTouchListener { v, event ->
            if (event.pointerCount >= 2 || v.canScrollHorizontally(1) && image.canScrollHorizontally(-1)) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Locks the parent from the first finger onward so it cannot start paging
                        // mid-pinch.
                        image.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP -> {
                        // Releases the lock on lift so the parent can intercept the next gesture.
                        // The true return means the image's own handler never sees this UP.
                        image.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        image.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    else -> return@setOnTouchListener true
                }
                // Lets DOWN and MOVE reach the image so it can zoom and pan.
                return@setOnTouchListener false
            }
            // A single finger with the image at an edge is consumed without reaching the image,
            // and the parent's interception is left unchanged.
            true
        }
    }

    fun bind(url: String) {
        image.getPicture(url)
    }

}
