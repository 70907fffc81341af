/*
 * Makes room for a divider drawable and paints it between RecyclerView items. getItemOffsets
 * reserves the divider's height below every item, and its width to the right of each item not in
 * the last column; onDraw paints into those same gaps. A null divider turns off both methods.
 */
package com.garvezo.android.common.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider under every row and, with more than one column, between the columns.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    @Nullable
    private final Drawable divider;
    private final int nbColumns;

    public DividerItemDecoration(@Nullable Drawable divider, int nbColumns) {
        this.divider = divider;
        // Counts below 1 become 1, so the modulo never divides by zero and a single column gets no
        // vertical dividers.
        this.nbColumns = Math.max(nbColumns, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = divider.getIntrinsicHeight();
        // The column is the adapter position modulo the column count. With 3 columns, positions 0
        // and 1 get a right gap, but position 2 does not, since 2 % 3 == 2.
        if (nbColumns > 1 && position % nbColumns != nbColumns - 1) {
            outRect.right = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starting below the bottom margin keeps the line inside the gap that getItemOffsets
            // reserved.
            int bottom = child.getBottom() + params.bottomMargin;
            divider.setBounds(child.getLeft(), bottom, child.getRight(), bottom + divider.getIntrinsicHeight());
            divider.draw(canvas);
            int position = parent.getChildAdapterPosition(child);
            if (nbColumns > 1 && position % nbColumns != nbColumns - 1) {
                int right = child.getRight() + params.rightMargin;
                divider.setBounds(right, child.getTop(), right + divider.getIntrinsicWidth(), child.getBottom());
                divider.draw(canvas);
            }
        }
    }
}
