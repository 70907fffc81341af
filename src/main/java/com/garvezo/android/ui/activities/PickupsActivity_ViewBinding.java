/*
 * Binds the three sheet views by id into PickupsActivity's fields after the base class binding,
 * and clears them again on unbind.
 */
package com.garvezo.android.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garvezo.android.R;

public class PickupsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PickupsActivity target;

  public PickupsActivity_ViewBinding(PickupsActivity target) {
    // Uses the window's decor view as root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PickupsActivity_ViewBinding(PickupsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, with the field name in
    // the message.
    target.sheetTitle = Utils.findRequiredViewAsType(source, R.id.sheetTitle, "field 'sheetTitle'", TextView.class);
    target.pickupBottomSheet = Utils.findRequiredViewAsType(source, R.id.pickupBottomSheet, "field 'pickupBottomSheet'", LinearLayout.class);
    target.pickupStationRecyclerView = Utils.findRequiredViewAsType(source, R.id.pickupStationsRecyclerView, "field 'pickupStationRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PickupsActivity target = this.target;
    // Calling unbind twice throws; the target is cleared before the fields so a later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sheetTitle = null;
    target.pickupBottomSheet = null;
    target.pickupStationRecyclerView = null;

    super.unbind();
  }
}
