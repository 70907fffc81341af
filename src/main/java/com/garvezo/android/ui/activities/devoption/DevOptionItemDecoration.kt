/*
 * Adds space under every row of a RecyclerView it decorates: the list_padding dimension, read once
 * as whole pixels when the decoration is built, becomes each item's bottom offset.
 */
package com.garvezo.android.ui.activities.devoption

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R

/**
 * Spaces the rows of the developer-option lists by the list padding.
 */
class DevOptionItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val space = resources.getDimensionPixelSize(R.dimen.list_padding)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}
