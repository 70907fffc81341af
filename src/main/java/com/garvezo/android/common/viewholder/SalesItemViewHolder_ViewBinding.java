/*
 * Connects a SalesItemViewHolder to its layout: the constructor looks up the views and stores them
 * in the holder's fields, then sends clicks on the click area to openSale(). unbind() clears those
 * fields and the listener. It may run only once per binding.
 */
package com.garvezo.android.common.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvezo.android.R;

public class SalesItemViewHolder_ViewBinding implements Unbinder {
    private SalesItemViewHolder target;

    private View openSaleView;

    public SalesItemViewHolder_ViewBinding(SalesItemViewHolder target, View source) {
        this.target = target;

        // Required lookups fail when the view is missing, while the optional ones may leave the
        // field null, which is why the holder null-checks the name text, the time-left layout and
        // the sticker.
        target.timeLeftTextView = Utils.findRequiredViewAsType(source, R.id.time_left_text_view, "field 'timeLeftTextView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", DynamicHeightImageView.class);
        target.saleNameTextView = Utils.findOptionalViewAsType(source, R.id.sale_name_text_view, "field 'saleNameTextView'", TextView.class);
        target.timeLeftLayout = Utils.findOptionalViewAsType(source, R.id.time_left_layout, "field 'timeLeftLayout'", ViewGroup.class);
        target.stickerImageView = Utils.findOptionalViewAsType(source, R.id.sticker, "field 'stickerImageView'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.click_area, "method 'openSale'");
        openSaleView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not open a sale
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSale();
            }
        });
    }

    @Override
    public void unbind() {
        SalesItemViewHolder target = this.target;
        if (target == null) {
            // A second unbind call fails here, because the first call already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.timeLeftTextView = null;
        target.imageView = null;
        target.saleNameTextView = null;
        target.timeLeftLayout = null;
        target.stickerImageView = null;

        // Removing the listener drops the click path to the holder, so the view no longer keeps it
        // reachable.
        openSaleView.setOnClickListener(null);
        openSaleView = null;
    }
}
