/*
 * Connects a SalesActivity to the views of its layout. The constructor looks up each view by id,
 * stores it in a field of the activity, and attaches click listeners that call activity methods;
 * unbind reverses all of it. Views that carry a listener are also kept in this class's own fields
 * so that unbind can detach them later. The base binding handles its own views first through super
 * and is released last in unbind. Construct it once the layout is in place, and call unbind at
 * most once.
 */
package com.garvezo.android.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.batch.android.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class SalesActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private SalesActivity target;

  /**
   * Each view7f... field holds a clicked view only so that unbind can remove its listener; the
   * view may be the same object as an activity field, as with interstitialLayout.
   */
  private View view7f0a0260;

  private View view7f0a0295;

  private View view7f0a0399;

  private View view7f0a0221;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public SalesActivity_ViewBinding(SalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesActivity_ViewBinding(final SalesActivity target, View source) {
    // Lets the base binding bind its own views before the activity-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, and the quoted
    // field name appears in the error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.garvezo.android.R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, com.garvezo.android.R.id.main_drawer_home, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, com.garvezo.android.R.id.home_navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.interstitialImageView = Utils.findRequiredViewAsType(source, com.garvezo.android.R.id.imageView, "field 'interstitialImageView'", ImageView.class);
    // One view serves both as the interstitialLayout field and as a click target, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, com.garvezo.android.R.id.interstitial, "field 'interstitialLayout' and method 'openInterstitialLink'");
    target.interstitialLayout = Utils.castView(view, com.garvezo.android.R.id.interstitial, "field 'interstitialLayout'", RelativeLayout.class);
    view7f0a0260 = view;
    // The debouncing listener drops a click that arrives right after another, so
    // openInterstitialLink does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInterstitialLink();
      }
    });
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, com.garvezo.android.R.id.mainContent, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.errorConnection = Utils.findRequiredViewAsType(source, com.garvezo.android.R.id.frameErrorConnection, "field 'errorConnection'", FrameLayout.class);
    // This lookup is optional, so retryConnection stays null when the layout has no such button,
    // and any code that uses it must check for null.
    target.retryConnection = Utils.findOptionalViewAsType(source, com.garvezo.android.R.id.buttonRetryConnection, "field 'retryConnection'", Button.class);
    target.ctaSearch = Utils.findRequiredViewAsType(source, com.garvezo.android.R.id.ctaSearch, "field 'ctaSearch'", TextView.class);
    // This view and the next two are bound only for their clicks and get no field on the activity.
    view = Utils.findRequiredView(source, com.garvezo.android.R.id.logout, "method 'logout'");
    view7f0a0295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, com.garvezo.android.R.id.quitButton, "method 'hideInterstitial'");
    view7f0a0399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideInterstitial();
      }
    });
    view = Utils.findRequiredView(source, com.garvezo.android.R.id.generalConditionsMenu, "method 'openGeneralConditionsActivity'");
    view7f0a0221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGeneralConditionsActivity();
      }
    });
  }

  @Override
  public void unbind() {
    SalesActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.interstitialImageView = null;
    target.interstitialLayout = null;
    target.mCoordinatorLayout = null;
    target.errorConnection = null;
    target.retryConnection = null;
    target.ctaSearch = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous classes that capture it.
    view7f0a0260.setOnClickListener(null);
    view7f0a0260 = null;
    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;
    view7f0a0399.setOnClickListener(null);
    view7f0a0399 = null;
    view7f0a0221.setOnClickListener(null);
    view7f0a0221 = null;

    // Base views are released after this class's own, which reverses the order of the constructor.
    super.unbind();
  }
}
