/*
 * Connects a ProductSizeAdapter.ViewHolder to its row view. It finds the size text view, assigns
 * it to the holder's field, and routes clicks on it to selectSize through a debouncing listener.
 * unbind reverses this and may run only once.
 */
package com.garvezo.android.common.adapters;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvezo.android.R;

public class ProductSizeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductSizeAdapter.ViewHolder target;

  /**
   * Keeps the clicked view so unbind can clear its listener.
   */
  private View view2131362878;

  public ProductSizeAdapter$ViewHolder_ViewBinding(final ProductSizeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.size_text_view, "field 'sizeTextView' and method 'selectSize'");
    target.sizeTextView = Utils.castView(view, R.id.size_text_view, "field 'sizeTextView'", CheckedTextView.class);
    view2131362878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSize();
      }
    });
  }

  @Override
  public void unbind() {
    ProductSizeAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeTextView = null;

    view2131362878.setOnClickListener(null);
    view2131362878 = null;
  }
}
