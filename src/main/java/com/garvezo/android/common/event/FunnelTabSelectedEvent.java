package com.garvezo.android.common.event;

/**
 * EventBus event to indicate that we selected a tab
 * in the funnel customer tab layout
 */

public class FunnelTabSelectedEvent {

    /**
     * Stored as given, with no range check against the number of tabs.
     */
    private int tabPosition;

    public FunnelTabSelectedEvent(int position) {
        tabPosition = position;
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
