/*
 * Binds each view field of a PickupInfoWindowAdapter.ViewHolder to the view with the matching id
 * inside a source view, then clears those fields again on unbind. The constructor does every
 * lookup at once, so the holder is usable as soon as it returns. unbind may run only once per
 * binding object, because the held target is dropped on the first call.
 */
package com.garvezo.android.common.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvezo.android.R;

public class PickupInfoWindowAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private PickupInfoWindowAdapter.ViewHolder target;

  public PickupInfoWindowAdapter$ViewHolder_ViewBinding(PickupInfoWindowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // and the quoted field name goes into that error message.
    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.adressePinPointInfo, "field 'cityTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titlePinPointInfo, "field 'titleTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressPinPointInfo, "field 'addressTextView'", TextView.class);
    target.shippingCostTextView = Utils.findRequiredViewAsType(source, R.id.informationPinPointInfo, "field 'shippingCostTextView'", TextView.class);
    target.mondayScheduleTextView = Utils.findRequiredViewAsType(source, R.id.scheduleMondayPinPointInfo, "field 'mondayScheduleTextView'", TextView.class);
    target.fridayScheduleTextView = Utils.findRequiredViewAsType(source, R.id.scheduleFridayPinPointInfo, "field 'fridayScheduleTextView'", TextView.class);
    target.sundayScheduleTextView = Utils.findRequiredViewAsType(source, R.id.scheduleSundayPinPointInfo, "field 'sundayScheduleTextView'", TextView.class);
    target.tuesdayScheduleTextView = Utils.findRequiredViewAsType(source, R.id.scheduleTuesdayPinPointInfo, "field 'tuesdayScheduleTextView'", TextView.class);
    target.thursdayScheduleTextView = Utils.findRequiredViewAsType(source, R.id.scheduleThursdayPinPointInfo, "field 'thursdayScheduleTextView'", TextView.class);
    target.saturdayScheduleTextView = Utils.findRequiredViewAsType(source, R.id.scheduleSaturdayPinPointInfo, "field 'saturdayScheduleTextView'", TextView.class);
    target.wednesdayScheduleTextView = Utils.findRequiredViewAsType(source, R.id.scheduleWednesdayPinPointInfo, "field 'wednesdayScheduleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PickupInfoWindowAdapter.ViewHolder target = this.target;
    // A second unbind call lands here and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding object keeps no link
    // to the holder.
    this.target = null;

    target.cityTextView = null;
    target.titleTextView = null;
    target.addressTextView = null;
    target.shippingCostTextView = null;
    target.mondayScheduleTextView = null;
    target.fridayScheduleTextView = null;
    target.sundayScheduleTextView = null;
    target.tuesdayScheduleTextView = null;
    target.thursdayScheduleTextView = null;
    target.saturdayScheduleTextView = null;
    target.wednesdayScheduleTextView = null;
  }
}
