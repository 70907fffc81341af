// Stand-in for TouchImageView's com.ortiz.touchview.TouchImageView (JitPack only): an image that zooms by pinching and pans.
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Pinching scales the view between 1x and 3x; a drag pans the zoomed image within its bounds.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 3f;

    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
    }

    /** Back to 1x, not panned. */
    public void resetZoom() {
        setZoom(1f);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        float limit = maxPan(getWidth());
        if (limit == 0f) return false;
        return direction < 0 ? getTranslationX() < limit : getTranslationX() > -limit;
    }

    /**
     * Only pinching and single-finger drags are handled. Unlike TouchImageView, a double tap
     * doesn't zoom and a fling doesn't keep moving the image.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Screen coordinates, because the view itself moves while panning.
        float x = event.getRawX();
        float y = event.getRawY();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()
                && event.getPointerCount() == 1) {
            pan(x - lastX, y - lastY);
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void setZoom(float zoom) {
        float scale = Math.max(1f, Math.min(MAX_ZOOM, zoom));
        // The whole view is scaled and moved, not the image inside it. TouchImageView does this
        // through its image matrix.
        setScaleX(scale);
        setScaleY(scale);
        pan(0f, 0f);
    }

    private void pan(float dx, float dy) {
        float maxX = maxPan(getWidth());
        float maxY = maxPan(getHeight());
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + dx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + dy)));
    }

    private float maxPan(int size) {
        return size * (getScaleX() - 1f) / 2f;
    }
}
