// Stand-in for SwipeRevealLayout's com.apachat.swipereveallayout.core.interfaces.Swipe (not served): row open/close events.
package com.apachat.swipereveallayout.core.interfaces;

import com.apachat.swipereveallayout.core.SwipeLayout;

public interface Swipe {
    void onClosed(SwipeLayout view);

    void onOpened(SwipeLayout view);

    /** slideOffset goes from 0 (closed) to 1 (open). */
    void onSlide(SwipeLayout view, float slideOffset);
}
