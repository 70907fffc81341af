/*
 * Finds each annotated view of an order-detail row by its resource id and stores it in the row's
 * holder fields, then clears those fields again on unbind; the constructor must run first, and
 * unbind may run only once per instance.
 */
package com.garvezo.android.common.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvezo.android.R;

public class OrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source or the view has another
   * type; the quoted text names the field in that error message.
   */
  public OrderDetailAdapter$ViewHolder_ViewBinding(OrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleProd = Utils.findRequiredViewAsType(source, R.id.titleProd, "field 'titleProd'", TextView.class);
    target.tailleProd = Utils.findRequiredViewAsType(source, R.id.tailleProd, "field 'tailleProd'", TextView.class);
    target.qteProd = Utils.findRequiredViewAsType(source, R.id.qteProd, "field 'qteProd'", TextView.class);
    target.venteStatus = Utils.findRequiredViewAsType(source, R.id.statusProd, "field 'venteStatus'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.prixProd, "field 'priceTextView'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.seeVoucher = Utils.findRequiredViewAsType(source, R.id.seeVoucher, "field 'seeVoucher'", LinearLayout.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleProd = null;
    target.tailleProd = null;
    target.qteProd = null;
    target.venteStatus = null;
    target.priceTextView = null;
    target.image = null;
    target.seeVoucher = null;
    target.validity = null;
  }
}
