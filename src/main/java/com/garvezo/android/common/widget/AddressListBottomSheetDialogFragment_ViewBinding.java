/*
 * Generated ButterKnife binding for AddressListBottomSheetDialogFragment. The constructor finds
 * the recycler view and assigns it to the fragment's field. It then attaches debounced click
 * listeners that call addAddress to both the container and the image button. Both views are kept
 * so unbind can detach their listeners; unbind clears the target first and throws if called a
 * second time.
 */
package com.garvezo.android.common.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvezo.android.R;

public class AddressListBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private AddressListBottomSheetDialogFragment target;

  private View view7f0a0050;

  private View view7f0a0051;

  public AddressListBottomSheetDialogFragment_ViewBinding(
      final AddressListBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing from source, naming the field or
    // method in the message.
    target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.addressRecyclerView, "field 'addressRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addAddressContainer, "method 'addAddress'");
    view7f0a0050 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap starts the
    // address screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.addAddressImageButton, "method 'addAddress'");
    view7f0a0051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addAddress();
      }
    });
  }

  @Override
  public void unbind() {
    AddressListBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressRecyclerView = null;

    view7f0a0050.setOnClickListener(null);
    view7f0a0050 = null;
    view7f0a0051.setOnClickListener(null);
    view7f0a0051 = null;
  }
}
