// Stand-in for SwipeRevealLayout's com.apachat.swipereveallayout.core.ViewBinder (not served): keeps each row's open state.
package com.apachat.swipereveallayout.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Rows are keyed by an id string; a recycled SwipeLayout bound to another id takes that id's state.
 */
public class ViewBinder {

    private final Set<String> openIds = new HashSet<>();
    private final Map<String, SwipeLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void bind(SwipeLayout layout, String id) {
        layouts.values().removeIf(bound -> bound == layout);
        layouts.put(id, layout);
        layout.bindTo(this, id);
        layout.applyState(openIds.contains(id));
    }

    public void openLayout(String id) {
        if (openOnlyOne) {
            for (String other : new ArrayList<>(openIds)) {
                if (!other.equals(id)) closeLayout(other);
            }
        }
        openIds.add(id);
        SwipeLayout layout = layouts.get(id);
        if (layout != null) layout.applyState(true);
    }

    public void closeLayout(String id) {
        openIds.remove(id);
        SwipeLayout layout = layouts.get(id);
        if (layout != null) layout.applyState(false);
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }
}
