/*
 * Plays a frame animation set as the view's background and, alongside it, pulses the view's scale
 * between 0.8 and 1.2. Two AnimatorSets drive the pulse: each one starts the other when it ends,
 * unless isStopping is set. startAnim builds fresh sets and starts both animations. stopAnim sets
 * the flag, cancels the sets and drops them. showAnimation couples this to visibility, and
 * detaching from the window also stops everything.
 */
package com.garvezo.android.ui.presentation.common.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.garvezo.android.R

class LoadingIndicator : ImageView {

    private var scaleDown: AnimatorSet? = null
    private var scaleUp: AnimatorSet? = null
    /**
     * Read by the end listeners to break the shrink/grow chain once stopping has begun.
     */
    private var isStopping: Boolean = false
    private var frameAnimation: AnimationDrawable? = null

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    fun init(context: Context?) {
        context?.let {
            setBackgroundResource(R.drawable.loader)
            // The cast throws ClassCastException if the loader drawable is not an
            // AnimationDrawable.
            frameAnimation = background as AnimationDrawable
        }
    }

    fun startAnim() {
        frameAnimation?.start()
        isStopping = false
        // New sets on each start, so listeners from an earlier run are never attached twice to the
        // same set.
        scaleDown = buildScaleDownAnimation()
        scaleUp = buildScaleUpAnimation()

        animateScale()
    }

    fun stopAnim() {
        frameAnimation?.stop()
        isStopping = true

        // A final call on listener could be launched. Then, we cancel the animation.
        scaleDown?.cancel()
        scaleUp?.cancel()
        // If the previous call produce a callback, we remove all the listeners of animations.
        scaleDown?.removeAllListeners()
        scaleUp?.removeAllListeners()
        // With both sets null, animateScale does nothing until startAnim builds new ones.
        scaleDown = null
        scaleUp = null
    }

    fun animateScale() {
        scaleUp?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                // Cancelling an Animator also calls onAnimationEnd, so without this check
                // stopAnim's cancel would start the other set again.
                if (!isStopping) scaleDown?.start()
            }
            override fun onAnimationCancel(animation: Animator?) {
                // Removes this listener on cancel, so the end callback that follows does nothing
                // further.
                animation?.removeAllListeners()
            }
            override fun onAnimationStart(animation: Animator?) {}
        })
        scaleDown?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                if (!isStopping) scaleUp?.start()
            }

            override fun onAnimationCancel(animation: Animator?) {
                animation?.removeAllListeners()
            }

            override fun onAnimationStart(animation: Animator?) {}
        })

        // Starts with the shrink, so from a scale of 1.0 the view goes to 0.8, then 1.2, then 0.8,
        // each step taking 300 ms.
        scaleDown?.start()
    }

    fun buildScaleDownAnimation(): AnimatorSet {
        // With a single target value, each animator starts from the property's current value, so
        // every step continues from where the previous one ended.
        val scaleDownX = ObjectAnimator.ofFloat(this, "scaleX", 0.8f)
        val scaleDownY = ObjectAnimator.ofFloat(this, "scaleY", 0.8f)
        scaleDownX.duration = 300
        scaleDownY.duration = 300

        val scaleDown = AnimatorSet()
        scaleDown.play(scaleDownX).with(scaleDownY)

        return scaleDown
    }

    fun buildScaleUpAnimation(): AnimatorSet {
        val scaleDownX = ObjectAnimator.ofFloat(this, "scaleX", 1.2f)
        val scaleDownY = ObjectAnimator.ofFloat(this, "scaleY", 1.2f)
        scaleDownX.duration = 300
        scaleDownY.duration = 300

        val scaleDown = AnimatorSet()
        scaleDown.play(scaleDownX).with(scaleDownY)

        return scaleDown
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animations when the view leaves the window, so the chained sets stop
        // restarting each other.
        stopAnim()
    }

    fun showAnimation(loading: Boolean) {
        if (loading) {
            startAnim()
            visibility = View.VISIBLE
        } else {
            stopAnim()
            visibility = View.GONE
        }
    }
}
