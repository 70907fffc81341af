/*
 * Binds the fields of a ProductListAdapter.ViewHolder and attaches two listeners. Required lookups
 * throw when a view is missing, while optional lookups leave the field null, so one holder type
 * serves layouts that lack some views. Touches on the pager go to the holder's onTouchPager, and
 * clicks on parentpager go to openProductDetails. unbind nulls every field and detaches both
 * listeners, and it may run only once.
 */
package com.garvezo.android.common.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvezo.android.R;

public class ProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the touch listener; it stays null when the layout has no pager.
   */
  private View pagerView;

  /**
   * Kept so that unbind can remove the click listener; it stays null when the layout has no
   * parentpager view.
   */
  private View parentPagerView;

  public ProductListAdapter$ViewHolder_ViewBinding(final ProductListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findOptionalViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    // The pager is looked up directly so the same View reference can receive the touch listener;
    // castView checks only its type, so an absent pager leaves the field null.
    view = source.findViewById(R.id.pager);
    target.pager = Utils.castView(view, R.id.pager, "field 'pager'", ViewPager.class);
    if (view != null) {
      pagerView = view;
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View p0, MotionEvent p1) {
          // The boolean returned by onTouchPager decides whether the touch is consumed before the
          // pager itself handles it.
          return target.onTouchPager(p0);
        }
      });
    }
    target.text = Utils.findRequiredViewAsType(source, R.id.titleCat, "field 'text'", TextView.class);
    target.publicPriceTextView = Utils.findRequiredViewAsType(source, R.id.titlePrixBarre, "field 'publicPriceTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.titlePrix, "field 'priceTextView'", TextView.class);
    target.discountTextView = Utils.findOptionalViewAsType(source, R.id.titlePrixReduction, "field 'discountTextView'", TextView.class);
    target.expressShoppingButton = Utils.findRequiredViewAsType(source, R.id.achatExpressButton, "field 'expressShoppingButton'", ImageButton.class);
    target.bulletPoint = Utils.findOptionalViewAsType(source, R.id.bulletPoint, "field 'bulletPoint'", LinearLayout.class);
    // overlay uses findRequiredView because the field is a plain View, so no type check is needed.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
    target.epuiseLabel = Utils.findRequiredViewAsType(source, R.id.epuiseLabel, "field 'epuiseLabel'", TextView.class);
    target.bottomRelativeLayout = Utils.findOptionalViewAsType(source, R.id.bottomRL, "field 'bottomRelativeLayout'", RelativeLayout.class);
    target.priceInfoLinearLayout = Utils.findOptionalViewAsType(source, R.id.RightLL, "field 'priceInfoLinearLayout'", LinearLayout.class);
    target.actionsRelativeLayout = Utils.findOptionalViewAsType(source, R.id.RL, "field 'actionsRelativeLayout'", RelativeLayout.class);
    view = source.findViewById(R.id.parentpager);
    if (view != null) {
      parentPagerView = view;
      // The debouncing listener ignores repeated clicks that arrive in quick succession, so one
      // tap opens the details once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openProductDetails();
        }
      });
    }
  }

  @Override
  public void unbind() {
    ProductListAdapter.ViewHolder target = this.target;
    // A second call throws instead of clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.pager = null;
    target.text = null;
    target.publicPriceTextView = null;
    target.priceTextView = null;
    target.discountTextView = null;
    target.expressShoppingButton = null;
    target.bulletPoint = null;
    target.overlay = null;
    target.epuiseLabel = null;
    target.bottomRelativeLayout = null;
    target.priceInfoLinearLayout = null;
    target.actionsRelativeLayout = null;

    // Listeners are removed only where they were attached, matching the null checks done in the
    // constructor.
    if (pagerView != null) {
      pagerView.setOnTouchListener(null);
      pagerView = null;
    }
    if (parentPagerView != null) {
      parentPagerView.setOnClickListener(null);
      parentPagerView = null;
    }
  }
}
