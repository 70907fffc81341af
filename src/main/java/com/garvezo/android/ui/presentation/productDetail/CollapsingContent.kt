/*
 * Animates its own height between a collapsed height, which ends just below the separator, and the
 * full measured height of the title and content. Tapping the section header runs this and turns
 * the arrow between 0° and 180°. In "see more" mode an extra text stays hidden until tapped, and
 * the view then grows by that text's height. Text watchers on the three text views re-measure
 * blocHeight whenever their text changes, right away once layoutParams exist and otherwise on the
 * next layout pass. The flags isCollapsed, isAnimating and isShowingMore keep taps, animations and
 * measurements in step. Each constructor inflates the layout before anything reads the child
 * views.
 */
package com.garvezo.android.ui.presentation.productDetail

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garvezo.android.R
import kotlinx.android.synthetic.main.custom_view_collapsing_content.view.*

class CollapsingContent : LinearLayout {
    
    // Full expanded height without the "more" text; -1 means not measured yet, and it is reset to
    // -1 whenever a measurement on the next layout is scheduled.
    private var blocHeight: Int = -1
    // Height of the "more" text; it only grows, because it is replaced only by a larger
    // measurement.
    private var blocMoreHeight: Int = 0
    // Each text view has its own watcher, but only this one has isSpanned changed, by the two
    // setContent overloads.
    private var contentTextChangeListener: onTextChangedUpdateBlocHeight = onTextChangedUpdateBlocHeight(this)
    private var titleTextChangeListener: onTextChangedUpdateBlocHeight = onTextChangedUpdateBlocHeight(this)
    private var contentMoreTextChangeListener: onTextChangedUpdateBlocHeight = onTextChangedUpdateBlocHeight(this)
    private var isCollapsed: Boolean = false
    private var isAnimating: Boolean = false
    private var isShowingMore: Boolean = false
    private var isSeeMoreEnabled: Boolean = false
    private var isSeparatorEnabled: Boolean = true
    // Keeps updateBlocHeightAfterLayout from adding more than one pending layout listener.
    private var isUpdateBlocHeightAfterLayoutScheduled: Boolean = false

    // A null context makes initLayout and init return early, so nothing is inflated and no
    // listeners are set. This constructor never reads attributes, so the flags keep their field
    // defaults.
    constructor(context: Context?) : super(context) {
        initLayout(context = context)
        init(context = context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context = context)
        recoverStyleableInformation(attrs)
        init(context = context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout(context = context)
        recoverStyleableInformation(attrs)
        init(context = context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initLayout(context = context)
        recoverStyleableInformation(attrs)
        init(context = context)
    }

    // Schedules the first measurement before inflating. Text set from attributes arrives before
    // initListener adds the watchers, so the pending layout listener is what measures it.
    fun initLayout(context: Context?) {
        if (context == null) {
            return
        }

        updateBlocHeightAfterLayout()

        LayoutInflater.from(context).inflate(R.layout.custom_view_collapsing_content, this, true)
    }

    fun recoverStyleableInformation(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CollapsingContent)
            // A resource id of -1 means the attribute is absent, and the matching text is left
            // unset.
            val titleResourceId = typedArray.getResourceId(4, -1)
            val contentResourceId = typedArray.getResourceId(0, -1)
            // Flag defaults: not collapsed, no see-more, separator enabled.
            isCollapsed = typedArray.getBoolean(1, false)
            isSeeMoreEnabled = typedArray.getBoolean(2, false)
            isSeparatorEnabled = typedArray.getBoolean(3, true)
            if (titleResourceId != -1) {
                setTitle(context.getString(titleResourceId))
            }

            if (contentResourceId != -1) {
                setContent(context.getString(contentResourceId))
            }

            // The typed array is recycled only after every value has been read.
            typedArray.recycle()
        }
    }

    // Puts the child views in their first state from the flags. It must run after
    // recoverStyleableInformation, which sets those flags.
    fun init(context: Context?) {
        if (context == null) {
            return
        }

        initListener()
        hideSeeLess()
        if (isSeeMoreEnabled) {
            showMoreContent()
            showSeeMore()
        } else {
            hideMoreContent()
        }

        // Rotation 0 goes with collapsed and 180 with open. getNextRotationAnimation relies on
        // this pairing to choose the next angle.
        if (isCollapsed) {
            collapsingContentArrowContainer.rotation = 0f
            // The separator shows while collapsed only when see-more is off.
            if (isSeeMoreEnabled.not()) {
                showSeparator()
            } else {
                hideSeparator()
            }
        } else {
            collapsingContentArrowContainer.rotation = 180f
            hideSeparator()
        }
    }

    fun initListener() {
        // The see-more and see-less click listeners are attached only if see-more was enabled by
        // the time init ran.
        if (isSeeMoreEnabled) {
            val collapsingContentSeeMore = findViewById<TextView>(R.id.collapsingContentSeeMore)
            collapsingContentSeeMore?.setOnClickListener { showMore() }
            val collapsingContentSeeLess = findViewById<TextView>(R.id.collapsingContentSeeLess)
            collapsingContentSeeLess?.setOnClickListener { showLess() }
        }

        collapsingContentSection.setOnClickListener {
            // The arrow animation starts before the state check, while openContent and
            // closeContent ignore taps that come during a running animation.
            collapsingContentArrowContainer.animate()
                    .rotation(getNextRotationAnimation())
                    .setDuration(300)
                    .start()

            if (isCollapsed) {
                openContent()
            } else {
                closeContent()
            }
        }

        collapsingContentTitle.addTextChangedListener(titleTextChangeListener)
        collapsingContentContent.addTextChangedListener(contentTextChangeListener)
        collapsingContentMoreContent.addTextChangedListener(contentMoreTextChangeListener)
    }

    // Plain text re-measures in afterTextChanged, right away once the view has layoutParams.
    // Spanned content instead schedules a measurement for the next layout pass from
    // beforeTextChanged.
    private class onTextChangedUpdateBlocHeight(val collapsingContent: CollapsingContent) : TextWatcher {

        var isSpanned: Boolean = false

        override fun afterTextChanged(s: Editable?) {
            if (isSpanned.not()) {
                if (collapsingContent.layoutParams == null) {
                    collapsingContent.updateBlocHeightAfterLayout()
                } else {
                    collapsingContent.updateBlocHeightImmediately()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            if (isSpanned) {
                collapsingContent.updateBlocHeightAfterLayout()
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

    private fun getNextRotationAnimation(): Float {
        // Compares the angle exactly with 0f, so any other angle, including one partway through an
        // animation, leads to 0f.
        return when (collapsingContentArrowContainer.rotation == 0f) {
            true -> 180f
            else -> 0f
        }
    }

    private fun updateBlocHeightImmediately() {
        // Uses the full height of the content. With see-more enabled, e.g. height 600 and "more"
        // text 200 give blocHeight 400.
        blocHeight = measureFullHeight()

        // In see-more mode the "more" text's height is taken out of blocHeight, so blocHeight is
        // the height without it.
        if (isSeeMoreEnabled) {
            val newMoreHeight = measuredMoreHeight()
            blocHeight = measuredHeight - newMoreHeight

            // The first time "more" text makes this height grow while it is not being shown,
            // showLess hides it and shrinks the view back to blocHeight.
            if (newMoreHeight > blocMoreHeight) {
                blocMoreHeight = newMoreHeight
                if (isShowingMore.not() && hasMoreContent()) {
                    showLess()
                }
            }
        }

        // While collapsed, the height stays pinned to the collapsed height, even if the new text
        // is taller. Without layoutParams this waits for the next layout instead.
        if (isCollapsed) {
            layoutParams?.let {
                it.height = getCollapsedHeight().toInt()
            } ?: let {
                updateBlocHeightAfterLayout()
            }
        }
    }

    // Measures the bloc height once, on the next layout pass
    private fun updateBlocHeightAfterLayout() {
        if (isUpdateBlocHeightAfterLayoutScheduled) {
            return
        }
        isUpdateBlocHeightAfterLayoutScheduled = true
        blocHeight = -1
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The listener removes itself on its first call, so each scheduling measures
                // exactly once.
                removeOnLayoutChangeListener(this)
                isUpdateBlocHeightAfterLayoutScheduled = false
                blocHeight = measureFullHeight()

                if (isCollapsed) {
                    val content = collapsingContentContent.text
                    // An empty content text leaves the height alone, so a view collapsed from
                    // attributes is not shrunk before its text arrives.
                    if (content.isNotEmpty()) {
                        layoutParams.height = getCollapsedHeight().toInt()
                    }
                }

                if (isSeeMoreEnabled) {
                    val newMoreHeight = measuredMoreHeight()
                    blocHeight = measuredHeight - newMoreHeight

                    if (newMoreHeight > blocMoreHeight) {
                        blocMoreHeight = newMoreHeight
                        if (isShowingMore.not() && hasMoreContent()) {
                            showLess()
                        }
                    }
                }
            }
        })
    }

    // The laid-out height may be the collapsed or the short height set earlier, so the full height
    // is measured at the current width.
    private fun measureFullHeight(): Int {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return measuredHeight
    }

    // A hidden "more" text takes no room, whatever height it had when it was last shown.
    private fun measuredMoreHeight(): Int =
        if (collapsingContentMoreContent.visibility == View.GONE) 0 else collapsingContentMoreContent.measuredHeight

    // The separator's top plus its height plus 20 px; e.g. separator y 120 and height 2 give 142.
    private fun getCollapsedHeight(): Float {
        return collapsingContentSeparator.y + collapsingContentSeparator.height + 20
    }

    private fun closeContent() {
        if (isAnimating) {
            return
        }

        isAnimating = true

        // The top position is saved and applied again on each frame and at the end, so the view
        // keeps its top while its height shrinks.
        val posY = this.y
        // Animates over 300 ms from the current laid-out height down to the collapsed height.
        ValueAnimator.ofInt(height, getCollapsedHeight().toInt()).apply {
            setTarget(this@CollapsingContent)
            duration = 300

            addUpdateListener { animator ->
                layoutParams.height = animator.animatedValue as Int
                y = posY
                requestLayout()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                // isCollapsed flips only when the animation ends; a cancel just clears isAnimating
                // and leaves the state as it was.
                override fun onAnimationEnd(animation: Animator?) {
                    isCollapsed = true
                    isAnimating = false
                    y = posY
                    if (isSeeMoreEnabled.not()) {
                        showSeparator()
                    } else {
                        hideSeeLess()
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                    isAnimating = false
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
        }.start()
    }

    private fun openContent() {
        if (isAnimating) {
            return
        }

        isAnimating = true
        val posY = this.y
        // Grows from the current height to the last measured blocHeight, keeping the top fixed as
        // closeContent does.
        ValueAnimator.ofInt(height, blocHeight).apply {
            setTarget(this@CollapsingContent)
            duration = 300

            addUpdateListener { animator ->
                layoutParams.height = animator.animatedValue as Int
                y = posY
                requestLayout()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    isCollapsed = false
                    isAnimating = false
                    y = posY
                }

                override fun onAnimationCancel(animation: Animator?) {
                    isAnimating = false
                }

                // The separator is hidden, or "see more" is shown, at the start so they appear
                // together with the growing content.
                override fun onAnimationStart(animation: Animator?) {
                    if (isSeeMoreEnabled.not()) {
                        hideSeparator()
                    } else {
                        showSeeMore()
                    }
                }
            })
        }.start()
    }

    private fun showSeparator() {
        if (isSeparatorEnabled.not()) {
            return
        }

        collapsingContentSeparator.visibility = View.VISIBLE
    }

    private fun hideSeparator() {
        // INVISIBLE keeps the separator's space and position, which getCollapsedHeight reads.
        collapsingContentSeparator.visibility = View.INVISIBLE
    }

    private fun showSeeMore() {
        findViewById<TextView>(R.id.collapsingContentSeeMore)?.visibility = View.VISIBLE
    }

    private fun hideSeeMore() {
        findViewById<TextView>(R.id.collapsingContentSeeMore)?.visibility = View.INVISIBLE
    }

    private fun hideMoreContent() {
        // GONE makes measuredMoreHeight report 0 for the hidden text.
        findViewById<TextView>(R.id.collapsingContentMoreContent)?.visibility = View.GONE
    }

    private fun showMoreContent() {
        findViewById<TextView>(R.id.collapsingContentMoreContent)?.visibility = View.VISIBLE
    }

    private fun hideSeeLess() {
        findViewById<TextView>(R.id.collapsingContentSeeLess)?.visibility = View.GONE
    }

    private fun showSeeLess() {
        findViewById<TextView>(R.id.collapsingContentSeeLess)?.visibility = View.VISIBLE
    }

    // Ignored unless see-more is on. Sets the height directly with no animation, e.g. blocHeight
    // 400 plus blocMoreHeight 200 gives 600.
    private fun showMore() {
        if (isSeeMoreEnabled.not()) {
            return
        }

        collapsingContentSeeMore.visibility = View.GONE
        collapsingContentMoreContent.visibility = View.VISIBLE
        collapsingContentSeeLess.visibility = View.VISIBLE
        val newHeight = blocHeight + blocMoreHeight
        layoutParams.height = newHeight
        requestLayout()
        isShowingMore = true
    }

    private fun showLess() {
        if (isSeeMoreEnabled.not()) {
            return
        }

        // Shrinks to blocHeight over 5 ms; the extra text and the see-less link are hidden only
        // when the animation ends.
        ValueAnimator.ofInt(height, blocHeight).apply {
            setTarget(this@CollapsingContent)
            duration = 5

            addUpdateListener { animator ->
                layoutParams.height = animator.animatedValue as Int
                requestLayout()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    collapsingContentSeeMore.visibility = View.VISIBLE
                    collapsingContentMoreContent.visibility = View.GONE
                    collapsingContentSeeLess.visibility = View.GONE
                    requestLayout()
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
        }.start()
        // Cleared at once, before the shrink animation has finished.
        isShowingMore = false
    }

    fun setTitle(title: String) {
        collapsingContentTitle.text = title
    }

    fun setContent(content: String) {
        // Sets isSpanned before the text changes so the watcher picks the immediate path for plain
        // text.
        contentTextChangeListener.isSpanned = false
        collapsingContentContent.text = content
    }

    fun setContent(content: Spanned) {
        // Marks spanned content so its watcher defers measuring to the next layout pass.
        contentTextChangeListener.isSpanned = true
        collapsingContentContent.text = content
    }

    fun setMoreContent(content: String) {
        // The watcher for the "more" text keeps isSpanned false, so both overloads measure the
        // same way.
        collapsingContentMoreContent.text = content
    }

    fun setMoreContent(content: Spanned) {
        collapsingContentMoreContent.text = content
    }

    fun hasMoreContent(): Boolean {
        // Used to decide whether newly measured "more" text should be hidden behind "see more".
        return collapsingContentMoreContent.text.isNotEmpty()
    }

}
