/*
 * Looks up the five text views of an order-list row, stores them in the holder, and wires a click
 * on the row's order layout to the holder's selectItem. unbind clears these fields and detaches
 * the listener; calling it twice throws.
 */
package com.garvezo.android.common.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvezo.android.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener from the same view.
   */
  private View view7f0a032a;

  public OrderListAdapter$ViewHolder_ViewBinding(final OrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.saleTextView = Utils.findRequiredViewAsType(source, R.id.vente_text, "field 'saleTextView'", TextView.class);
    target.salePriceTextView = Utils.findRequiredViewAsType(source, R.id.vente_prix, "field 'salePriceTextView'", TextView.class);
    target.orderIdTextView = Utils.findRequiredViewAsType(source, R.id.commande_number_text, "field 'orderIdTextView'", TextView.class);
    target.saleDateTextView = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'saleDateTextView'", TextView.class);
    target.saleStatusTextView = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'saleStatusTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_layout, "method 'selectItem'");
    view7f0a032a = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the main thread
    // has run its reset, so a fast double tap triggers selectItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectItem();
      }
    });
  }

  @Override
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saleTextView = null;
    target.salePriceTextView = null;
    target.orderIdTextView = null;
    target.saleDateTextView = null;
    target.saleStatusTextView = null;

    // Removing the listener drops the anonymous listener's reference to the former target.
    view7f0a032a.setOnClickListener(null);
    view7f0a032a = null;
  }
}
