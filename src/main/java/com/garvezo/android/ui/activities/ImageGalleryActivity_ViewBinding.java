/*
 * Binds ImageGalleryActivity's pager and bullet container from its layout and routes clicks on the
 * close button to closeActivity. unbind clears both fields and detaches that click listener.
 */
package com.garvezo.android.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvezo.android.R;
import com.garvezo.android.common.viewpager.LockableViewPager;

public class ImageGalleryActivity_ViewBinding implements Unbinder {
  private ImageGalleryActivity target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View btnFermer;

  public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageGalleryActivity_ViewBinding(final ImageGalleryActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so the layout must
    // contain all three ids.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", LockableViewPager.class);
    target.pagerIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicatorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_fermer, "method 'closeActivity'");
    btnFermer = view;
    // The debouncing listener ignores a click that comes right after one already handled, so
    // closeActivity is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageGalleryActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.pagerIndicatorLayout = null;

    btnFermer.setOnClickListener(null);
    btnFermer = null;
  }
}
