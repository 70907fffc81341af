/*
 * Assigns the holder's three slider views from the item view by id; each view is required and
 * checked for its type, and unbind sets them back to null.
 */
package com.garvezo.android.common.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvezo.android.R;

import me.relex.circleindicator.CircleIndicator;

public class SalesHeaderViewHolder_ViewBinding implements Unbinder {
  private SalesHeaderViewHolder target;

  public SalesHeaderViewHolder_ViewBinding(SalesHeaderViewHolder target, View source) {
    this.target = target;

    target.sliderContainer = Utils.findRequiredViewAsType(source, R.id.sliderContainer, "field 'sliderContainer'", FrameLayout.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", ViewPager.class);
    target.sliderIndicator = Utils.findRequiredViewAsType(source, R.id.sliderIndicator, "field 'sliderIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    SalesHeaderViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderContainer = null;
    target.slider = null;
    target.sliderIndicator = null;
  }
}
