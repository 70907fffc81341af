/*
 * Adds a fixed gap above every item except the first. The gap is read once, in pixels, from the
 * list_padding dimension.
 */
package com.garvezo.android.common.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvezo.android.R;

/**
 * Leaves the list padding between the items of a list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(Resources resources) {
        this.space = resources.getDimensionPixelSize(R.dimen.list_padding);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap, and neither does a view with no adapter position (-1).
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
