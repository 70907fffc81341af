/*
 * Connects OrderActivity's fields to views in its layout and routes list item clicks to clickItem.
 * Toolbar, main view and list are required and cause an exception if absent, while both loading
 * views may be null. unbind clears all of these and the click listener, and a second call throws.
 */
package com.garvezo.android.ui.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.garvezo.android.R;
import com.garvezo.android.ui.presentation.common.views.LoadingIndicator;

public class OrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderActivity target;

  private View listItemView;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // With no source view given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main, "field 'mainView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'clickItem'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    // The list view is kept so unbind can remove the click listener after the target field is
    // cleared.
    listItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.clickItem(parent, position);
      }
    });
    // Looked up directly, so a layout without the wrapper leaves the field null and showProgress
    // skips it.
    target.loadingIndicatorWrapper = source.findViewById(R.id.loading_indicator_wrapper);
    target.loadingIndicator = Utils.findOptionalViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", LoadingIndicator.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mainView = null;
    target.list = null;
    target.loadingIndicatorWrapper = null;
    target.loadingIndicator = null;

    ((AdapterView<?>) listItemView).setOnItemClickListener(null);
    listItemView = null;

    super.unbind();
  }
}
