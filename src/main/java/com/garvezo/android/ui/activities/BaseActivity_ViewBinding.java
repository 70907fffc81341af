/*
 * Binds a BaseActivity's toolbar, loading indicator wrapper and loading indicator from a view
 * hierarchy, and clears those fields again on unbind. Subclass bindings call its constructor first
 * and its unbind last.
 */
package com.garvezo.android.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvezo.android.R;
import com.garvezo.android.ui.presentation.common.views.LoadingIndicator;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout lacks that id, so layouts without a
    // toolbar or indicator still bind.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_content, "field 'toolbar'", Toolbar.class);
    target.loadingIndicatorWrapper = source.findViewById(R.id.loading_indicator_wrapper);
    target.loadingIndicator = Utils.findOptionalViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", LoadingIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loadingIndicatorWrapper = null;
    target.loadingIndicator = null;
  }
}
