/*
 * Sets spacing around the cells of a RecyclerView grid: each child from startPosition on gets the
 * configured insets, and without includeEdge the sides judged to face the grid's border get zero
 * instead.
 */
package com.garvezo.android.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration{

    private int startPosition;
    /**
     * Must be non-zero, since it is used as a modulo divisor in every column test.
     */
    private int nbColumns;
    private int left;
    private int top;
    private int right;
    private int bottom;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int nbColumns, int startPosition, int left, int top, int right, int bottom) {
        this(nbColumns, startPosition, left, top, right, bottom, false);
    }

    public GridSpacingItemDecoration(int nbColumns, int startPosition, int left, int top, int right, int bottom, boolean includeEdge) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.nbColumns = nbColumns;
        this.startPosition = startPosition;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // Returns before touching outRect, so earlier items keep whatever offsets outRect already
        // held.
        if(position < startPosition) return;
        // Example with startPosition 1 and nbColumns 2: layout position 1 becomes 2, and 2 % 2 ==
        // 0 marks it first column, so its left is 0 when includeEdge is false.
        position += startPosition;
        boolean firstCol = (position == startPosition || position % nbColumns == 0);
        outRect.left = !includeEdge && firstCol ? 0 : left;

        boolean lastCol = position != startPosition && position % nbColumns == nbColumns - 1;
        outRect.right = !includeEdge && lastCol ? 0 : right;

        boolean firstRow = (position - startPosition) > 0 && (position - startPosition) <= nbColumns ;
        outRect.top = !includeEdge && firstRow ? 0 : top;

        // Needs an adapter attached; with 10 items and 2 columns, lastRow holds for layout
        // positions 8 and 9, whose bottom drops to 0 unless includeEdge is set.
        int size = parent.getAdapter().getItemCount();
        boolean lastRow = (position - startPosition + 1) > (size - nbColumns);
        outRect.bottom = (includeEdge || !lastRow) ? bottom : 0;
    }

}
