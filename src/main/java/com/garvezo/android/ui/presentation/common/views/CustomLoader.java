/*
 * Shows an image that spins about its own center without end, one full turn every 800 ms unless
 * another duration is set. The view's visibility drives the animation: becoming visible starts it
 * and any other visibility stops it. The isStarted flag makes start idempotent. setDuration
 * restarts a running spin so the new speed is used.
 */
package com.garvezo.android.ui.presentation.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Custom loader implementation
 *
 */

public class CustomLoader extends AppCompatImageView {
    /**
     * True between a start that attached the animation and the next stop; this keeps repeated
     * start calls from restarting the spin from zero.
     */
    private boolean isStarted = false;
    private RotateAnimation anim;

    /**
     * Milliseconds for one 0 to 360 degree turn; resetDuration restores this value.
     */
    private static final int DEFAULT_ANIM_DURATION = 800;

    public CustomLoader(Context context) {
        super(context);
        init();
    }

    public CustomLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomLoader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Pivot values of 0.5 relative to self put the rotation center at the middle of the view's
        // own width and height.
        anim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        anim.setInterpolator(new LinearInterpolator());
        // With a linear interpolator and infinite repeats, the view turns at a steady speed until
        // stop clears the animation.
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(DEFAULT_ANIM_DURATION);

        // Views are visible by default, so a loader usually starts spinning as soon as it is
        // constructed.
        if (getVisibility() == VISIBLE) {
            start();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Only VISIBLE starts the spin; INVISIBLE and GONE both stop it.
        if (visibility == VISIBLE) {
            start();
        } else {
            stop();
        }
    }

    /**
     * Start animation
     */
    public void start() {
        // Calling start twice leaves the running animation alone instead of jumping it back to 0
        // degrees.
        if (!isStarted) {
            startAnimation(anim);

            isStarted = true;
        }
    }

    /**
     * Resets animation's duration
     */
    public void resetDuration() {
        setDuration(DEFAULT_ANIM_DURATION);
    }

    /**
     * Allows to change the duration of this animation
     * @param duration the duration of the animation, in milliseconds
     */
    public void setDuration(int duration) {
        anim.setDuration(duration);

        // If it is spinning, stop then start attaches the animation again so the new duration
        // applies; if it is stopped, the value is kept for the next start.
        if (isStarted) {
            restart();
        }
    }

    private void restart() {
        stop();
        start();
    }

    /**
     * Stop loading
     */
    public void stop() {
        // Clearing isStarted lets the next start call attach the animation again.
        clearAnimation();
        isStarted = false;
    }
}
