// Stand-in for SwipeRevealLayout's com.apachat.swipereveallayout.core.SwipeLayout (not served): a row that slides open.
package com.apachat.swipereveallayout.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.apachat.swipereveallayout.core.interfaces.Swipe;

/**
 * The first child is the part revealed at the right edge, the last child the main row laid over it.
 * Opening slides the main row left by the width of the first child, by a horizontal drag or through
 * the ViewBinder that keeps each row's state.
 */
public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private Swipe swipeListener;
    private boolean opened;
    private ViewBinder binder;
    private String boundId;
    private float downX;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes go only to FrameLayout, so the library's own swipe attributes, such as
        // the drag edge, are not read and the row always opens from the right.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListener(Swipe listener) {
        swipeListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    void bindTo(ViewBinder binder, String id) {
        this.binder = binder;
        this.boundId = id;
    }

    /** Moves to the state and tells the listener when it changed. */
    void applyState(boolean open) {
        boolean changed = opened != open;
        opened = open;
        // Jumps straight to the end position, whereas the library slides the row there with an
        // animation.
        placeMainView(open ? -revealWidth() : 0f);
        if (changed && swipeListener != null) {
            if (open) swipeListener.onOpened(this);
            else swipeListener.onClosed(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeMainView(opened ? -revealWidth() : 0f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = revealWidth();
        float translation = Math.max(-width, Math.min(0f, (opened ? -width : 0f) + event.getX() - downX));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) dragging = true;
                if (dragging) {
                    placeMainView(translation);
                    if (swipeListener != null && width > 0) swipeListener.onSlide(this, -translation / width);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Only the release position decides here, unlike the library, which also opens
                    // or closes on a fast fling.
                    boolean open = width > 0 && -translation > width / 2;
                    if (binder != null && boundId != null) {
                        if (open) binder.openLayout(boundId);
                        else binder.closeLayout(boundId);
                    } else {
                        applyState(open);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0f;
    }

    private void placeMainView(float translationX) {
        View main = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        if (main != null) main.setTranslationX(translationX);
    }
}
