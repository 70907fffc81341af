/*
 * Connects OrderListActivity's fields to the views in its layout. The recycler view, main view and
 * toolbar are required and cause an exception if absent, while the loading wrapper and indicator
 * may stay null. unbind nulls every field and throws on a second call.
 */
package com.garvezo.android.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garvezo.android.R;
import com.garvezo.android.ui.presentation.common.views.LoadingIndicator;

public class OrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderListActivity target;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // With no source view given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ordersRecyclerView = Utils.findRequiredViewAsType(source, R.id.orders_recycler_view, "field 'ordersRecyclerView'", RecyclerView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main, "field 'mainView'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    // Looked up directly, so a missing wrapper leaves the field null, which showProgress checks
    // for.
    target.loadingIndicatorWrapper = source.findViewById(R.id.loading_indicator_wrapper);
    target.loadingIndicator = Utils.findOptionalViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", LoadingIndicator.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordersRecyclerView = null;
    target.mainView = null;
    target.mToolbar = null;
    target.loadingIndicatorWrapper = null;
    target.loadingIndicator = null;

    super.unbind();
  }
}
