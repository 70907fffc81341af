/*
 * Connects a FamilyListAdapter.ViewHolder to its row. The constructor finds the nested sizes
 * RecyclerView and the family name TextView by id and stores them in the holder; it throws if
 * either view is missing or has the wrong type. unbind nulls both fields and fails if called a
 * second time.
 */
package com.garvezo.android.common.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvezo.android.R;

public class FamilyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamilyListAdapter.ViewHolder target;

  @UiThread
  public FamilyListAdapter$ViewHolder_ViewBinding(FamilyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.familySizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.family_sizes_recycler_view, "field 'familySizesRecyclerView'", RecyclerView.class);
    target.familyNameTextView = Utils.findRequiredViewAsType(source, R.id.family_name_text_view, "field 'familyNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familySizesRecyclerView = null;
    target.familyNameTextView = null;
  }
}
