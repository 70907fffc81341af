/*
 * Base RecyclerView holder for sales rows. Its package-private constructor means subclasses must
 * live in this package.
 */
package com.garvezo.android.common.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SalesViewHolder extends RecyclerView.ViewHolder {
    SalesViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(int viewType);

    public abstract int getViewType();
}
