/*
 * Offers two view helpers. The first compares a view's on-screen vertical span, trimmed by
 * offsets, with the on-screen band of a bounding view and returns one of five int codes. The
 * second hides the soft keyboard for the view that has focus in an activity.
 */
package com.garvezo.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {

  /**
   * These are the return codes of isViewVerticallyVisible, numbered 0 to 4; only this one and
   * NOT_VISIBLE_UNDER_BOTTOM are public.
   */
  public static final int ONLY_TOP_VISIBLE = 0;
  private static final int ONLY_BOTTOM_VISIBLE = 1;
  private static final int TOP_AND_BOTTOM_VISIBLE = 2;
  private static final int NOT_VISIBLE_ABOVE_TOP = 3;
  public static final int NOT_VISIBLE_UNDER_BOTTOM = 4;

  /**
   * @return one of ONLY_TOP_VISIBLE, ONLY_BOTTOM_VISIBLE, TOP_AND_BOTTOM_VISIBLE,
   * NOT_VISIBLE_ABOVE_TOP, NOT_VISIBLE_UNDER_BOTTOM
   */
  public static int isViewVerticallyVisible(View view, View scrollBoundsView, int offsetTop,
      int offsetBottom) {
    Rect scrollBounds = new Rect();
    view.getDrawingRect(scrollBounds);

    // Offset top or bottom
    int[] loc = new int[2];
    view.getLocationOnScreen(loc);
    int y = loc[1];

    int[] boundLoc = new int[2];
    scrollBoundsView.getLocationOnScreen(boundLoc);
    float parentTop = boundLoc[1];
    float parentBottom = parentTop + scrollBoundsView.getHeight();

    // Top, bottom
    float elementTop = y + offsetTop;
    // The offsets shrink the span from each end, and the bottom is floored at 0.
    float elementBottom = Math.max((float) y + view.getHeight() - offsetBottom, 0);

    // Display one of the cases
    boolean isTopAboveParentTop = elementTop <= parentTop;
    boolean isBottomBelowParentBottom = elementBottom >= parentBottom;
    // Example: a bounding view at y 100 with height 500 gives the band 100..600. A 300-high view
    // at y 50 with no offsets spans 50..350, so its top is at or above 100 and its bottom is above
    // 600, and ONLY_TOP_VISIBLE is returned.
    if (!isTopAboveParentTop && !isBottomBelowParentBottom) {
      if (parentBottom < elementTop) {
        return NOT_VISIBLE_ABOVE_TOP;
      } else {
        return NOT_VISIBLE_UNDER_BOTTOM;
      }
    } else if (isBottomBelowParentBottom && !isTopAboveParentTop) {
      return ONLY_BOTTOM_VISIBLE;
    } else if (isTopAboveParentTop && !isBottomBelowParentBottom) {
      return ONLY_TOP_VISIBLE;
    } else {
      return TOP_AND_BOTTOM_VISIBLE;
    }
  }

  /**
   * Method which hide the keyboard automatically
   *
   * @param activity activity whose currently focused view holds the keyboard
   */
  public static void hideKeyboard(Activity activity) {
    // getCurrentFocus() is null when no view has focus, and the overload then returns without
    // doing anything.
    hideKeyboard(activity, activity.getCurrentFocus());
  }

  private static void hideKeyboard(Context context, View view) {
    if (view == null) {
      return;
    }
    InputMethodManager inputManager =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

}
