/*
 * Wires an AddressListAdapter.ViewHolder to its row views. The constructor finds the title and
 * description TextViews by id, stores them in the holder, and routes taps on the row cell to the
 * holder's selectAddress. unbind undoes all of this and may run only once per binding.
 */
package com.garvezo.android.common.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvezo.android.R;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view7f0a00e2;

  @UiThread
  public AddressListAdapter$ViewHolder_ViewBinding(final AddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.adress_title, "field 'addressTitle'", TextView.class);
    target.addressDescription = Utils.findRequiredViewAsType(source, R.id.adress_des, "field 'addressDescription'", TextView.class);
    // findRequiredView throws if the layout has no cell_address view, and its message names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.cell_address, "method 'selectAddress'");
    view7f0a00e2 = view;
    // The debounced listener stops a quick double tap from calling selectAddress twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of reaching the already cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTitle = null;
    target.addressDescription = null;

    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
  }
}
