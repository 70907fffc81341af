/*
 * Shows one of three child views of an inflated layout (a title, a loader or a state icon), picked
 * by a four-value state. When built from XML, the constructors read title text, size and color
 * resource ids before init inflates the layout and applies them, so the read must come first.
 * changeState hides every child, then shows the one for the new state. SUCCESS and ERROR show a
 * check or cross icon and schedule a return to IDLE after RESUME_TO_IDLE_DELAY milliseconds.
 */
package com.garvezo.android.ui.presentation.common.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garvezo.android.R

/**
 * Delay in milliseconds before a SUCCESS or ERROR icon gives way to the title again.
 */
val RESUME_TO_IDLE_DELAY: Long = 1000

class LoadingButton : RelativeLayout {

    private var errorDrawable: Drawable? = null
    private var successDrawable: Drawable? = null
    private var currentState: State = State.IDLE
    private var lastState: State = State.IDLE

    /**
     * -1 marks that no title attribute was given; init then skips setTitle.
     */
    private var defaultTitle = -1
    private var defaultTitleSize = R.dimen.font_normal
    private var defaultTitleColor = R.color.white

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        recoverStyleableInformation(attrs)
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        recoverStyleableInformation(attrs)
        init(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        recoverStyleableInformation(attrs)
        init(context)
    }

    private fun recoverStyleableInformation(attrs: AttributeSet?) {
        attrs?.let {
            // getResourceId returns the current field value as fallback when an attribute is
            // absent, so unset attributes keep the defaults above.
            val a = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton)
            defaultTitle = a.getResourceId(0, defaultTitle)
            defaultTitleSize = a.getResourceId(2, defaultTitleSize)
            defaultTitleColor = a.getResourceId(1, defaultTitleColor)
            // The TypedArray must be recycled once read.
            a.recycle()
        }
    }

    private fun init(context: Context?) {
        context?.let {
            LayoutInflater.from(it).inflate(R.layout.custom_view_button_loading,
                this, true)
            successDrawable = ContextCompat.getDrawable(it, R.drawable.ic_check_after_spinner)
            errorDrawable = ContextCompat.getDrawable(it, R.drawable.ic_cross_after_spinner)
            // A button without a title attribute keeps its empty title.
            if (defaultTitle != -1) setTitle(defaultTitle)
            setTitleSize(defaultTitleSize)
            setTitleColor(defaultTitleColor)
        }
    }

    private fun hideAll() {
        findViewById<TextView>(R.id.title).visibility = View.GONE
        findViewById<CustomLoader>(R.id.loader).visibility = View.GONE
        findViewById<ImageView>(R.id.stateIcon).visibility = View.GONE
    }

    private fun resumeToIdleState() {
        // The posted callback is not cancelled by later changeState calls; after the delay it
        // switches to IDLE whatever state the button is then in.
        Handler().postDelayed({
            changeState(State.IDLE)
        }, RESUME_TO_IDLE_DELAY)
    }

    fun changeState(state: State) {
        // Repeating the current state does nothing, so a second SUCCESS does not schedule another
        // reset and lastState keeps the earlier value.
        if (state == currentState) return

        lastState = currentState
        currentState = state

        hideAll()
        when (currentState) {
            State.LOADING -> {
                findViewById<CustomLoader>(R.id.loader).visibility = View.VISIBLE
            }
            State.SUCCESS -> {
                findViewById<ImageView>(R.id.stateIcon).setImageDrawable(successDrawable)
                findViewById<ImageView>(R.id.stateIcon).visibility = View.VISIBLE
                resumeToIdleState()
            }
            State.ERROR -> {
                findViewById<ImageView>(R.id.stateIcon).setImageDrawable(errorDrawable)
                findViewById<ImageView>(R.id.stateIcon).visibility = View.VISIBLE
                resumeToIdleState()
            }
            else -> {
                findViewById<TextView>(R.id.title).visibility = View.VISIBLE
            }
        }
    }

    fun setTitle(t: Int) {
        findViewById<TextView>(R.id.title).text = resources.getString(t)
    }

    fun setTitleSize(titleSize: Int) {
        // getDimension already returns scaled pixels, so PX units keep the size from being scaled
        // twice.
        findViewById<TextView>(R.id.title).setTextSize(TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(titleSize))
    }

    fun setTitleColor(color: Int) {
        // The argument is a color resource id, resolved against the context, not a color value.
        findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * True for every state except IDLE, so SUCCESS and ERROR also count as loading until the reset
     * runs.
     */
    fun isLoading(): Boolean = currentState != State.IDLE

    enum class State {
        IDLE, LOADING, SUCCESS, ERROR
    }
}
