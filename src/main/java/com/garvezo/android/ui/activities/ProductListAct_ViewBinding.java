package com.garvezo.android.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garvezo.android.R;

/**
 * Binds ProductListAct's view fields from a root view and clears them again. The one-argument
 * constructor uses the window's decor view as that root. The two-argument constructor binds the
 * base class's views first through super, then looks up each field by id. Every lookup except
 * retryConnection is required and throws, naming the field, if the view is missing or has the
 * wrong type; retryConnection is left null when absent. unbind nulls all six fields, throws
 * IllegalStateException on a second call, and clears the base bindings last.
 */
public class ProductListAct_ViewBinding extends BaseActivity_ViewBinding {
  private ProductListAct target;

  public ProductListAct_ViewBinding(ProductListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductListAct_ViewBinding(ProductListAct target, View source) {
    super(target, source);

    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, com.facebook.R.id.content, "field 'content'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'recyclerView'", RecyclerView.class);
    target.expressCheckoutWrapper = Utils.findRequiredViewAsType(source, R.id.expressCheckoutWrapper, "field 'expressCheckoutWrapper'", ViewGroup.class);
    target.globalContainer = Utils.findRequiredViewAsType(source, R.id.globalContainer, "field 'globalContainer'", FrameLayout.class);
    target.errorConnection = Utils.findRequiredViewAsType(source, R.id.errorConnection, "field 'errorConnection'", FrameLayout.class);
    target.retryConnection = Utils.findOptionalViewAsType(source, R.id.retry_connection, "field 'retryConnection'", Button.class);
  }

  @Override
  public void unbind() {
    ProductListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.recyclerView = null;
    target.expressCheckoutWrapper = null;
    target.globalContainer = null;
    target.errorConnection = null;
    target.retryConnection = null;

    super.unbind();
  }
}
