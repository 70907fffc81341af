/*
 * A compound view that steps through a list of strings with less and more image buttons and shows
 * the current value in a text view. The constructors inflate the child layout before reading the
 * styled drawables, because both that step and select look up the inflated children. Callers pass
 * the list to initValues, which selects position 0 and wires the clicks. Each accepted select
 * updates both buttons' drawables and enabled state, then reports the position and value to the
 * listener.
 */
package com.garvezo.android.ui.presentation.expressCheckout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garvezo.android.R

class ButtonSelector: LinearLayout {
    private var values = listOf<String>()
    /**
     * Index into values of the shown entry; each click moves it by one.
     */
    var selected = 0
    var listener: ButtonSelectorListener? = null

    /**
     * Drawable resource ids for the enabled and disabled states, -1 when the XML attribute is
     * absent.
     */
    var resLessDrawable = -1
    var resMoreDrawable = -1
    var resLessDisabledDrawable = -1
    var resMoreDisabledDrawable = -1

    constructor(context: Context) : super(context) {
        initLayout(context)
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
        recoverStyleableInformation(attrs)
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context)
        recoverStyleableInformation(attrs)
        init(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initLayout(context)
        recoverStyleableInformation(attrs)
        init(context)
    }

    private fun initLayout(c: Context?) {
        if (c == null) return
        val inflater= LayoutInflater.from(c)
        inflater.inflate(R.layout.custom_button_selector, this, true)
    }

    /**
     * Must run after initLayout, because it sets the enabled drawables on the inflated buttons;
     * the typed array is recycled once the ids are read.
     */
    fun recoverStyleableInformation(attrs: AttributeSet?) {
        if(attrs == null) return
        val styleable = context.obtainStyledAttributes(attrs, R.styleable.ButtonSelector)
        resLessDrawable = styleable.getResourceId(R.styleable.ButtonSelector_resLessDrawable, -1)
        resMoreDrawable = styleable.getResourceId(R.styleable.ButtonSelector_resMoreDrawable, -1)

        resLessDisabledDrawable = styleable.getResourceId(R.styleable.ButtonSelector_resLessDisabledDrawable, -1)
        resMoreDisabledDrawable = styleable.getResourceId(R.styleable.ButtonSelector_resMoreDisabledDrawable, -1)

        findViewById<ImageView>(R.id.ctaLess).setImageResource(resLessDrawable)
        findViewById<ImageView>(R.id.ctaMore).setImageResource(resMoreDrawable)
        styleable.recycle()
    }

    /**
     * An empty list leaves the text, the buttons and selected unchanged, because select(0) fails
     * its bounds check.
     */
    fun initValues(v: List<String>) {
        selected = 0
        values = v
        select(0)
        initListeners()
    }

    private fun initListeners(){
        findViewById<ImageView>(R.id.ctaMore).setOnClickListener {
            select(selected + 1)
        }
        findViewById<ImageView>(R.id.ctaLess).setOnClickListener {
            select(selected - 1)
        }
    }

    private fun select(position: Int) {
        // Out-of-range positions are ignored, so clicks past either end do nothing; with three
        // values, position 2 disables more and position 0 disables less.
        if (position < 0 || position + 1 > values.size)
            return

        if (position + 1 == values.size) {
            findViewById<ImageView>(R.id.ctaMore).setImageResource(resMoreDisabledDrawable)
            findViewById<ImageView>(R.id.ctaMore).isEnabled = false
        } else {
            findViewById<ImageView>(R.id.ctaMore).setImageResource(resMoreDrawable)
            findViewById<ImageView>(R.id.ctaMore).isEnabled = true
        }

        if (position - 1 < 0) {
            findViewById<ImageView>(R.id.ctaLess).setImageResource(resLessDisabledDrawable)
            findViewById<ImageView>(R.id.ctaLess).isEnabled = false
        } else {
            findViewById<ImageView>(R.id.ctaLess).setImageResource(resLessDrawable)
            findViewById<ImageView>(R.id.ctaLess).isEnabled = true
        }

        selected = position

        val value = values[position]
        findViewById<TextView>(R.id.selectedValue).text = value

        // Fires for every accepted selection, including the one from initValues if a listener is
        // already set.
        listener?.onPositionSelected(selected)
        listener?.onValueSelected(value)
    }

    private fun init(c: Context) {

    }

    interface ButtonSelectorListener {
        fun onPositionSelected(position: Int)
        fun onValueSelected(value: String)
    }
}
