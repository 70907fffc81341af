/*
 * Looks up the WebView and toolbar of a WebViewActivity, under its decor view or under a given
 * root, and stores them in the activity's fields; unbind nulls them again. Each lookup throws if
 * the id is missing or the view has another type.
 */
package com.garvezo.android.ui.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvezo.android.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.default_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Only one unbind is allowed, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mToolbar = null;
  }
}
