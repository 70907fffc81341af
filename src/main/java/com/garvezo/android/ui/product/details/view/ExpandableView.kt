/*
 * A collapsible section: a header button toggles an HTML content text and, once a logo is set, a
 * logo image. Attributes are read into fields before the layout is inflated, and the views are
 * then set up from those fields. Icon, font weight and visibility all follow from the one expand
 * flag.
 */
package com.garvezo.android.ui.product.details.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.garvezo.android.R
import com.garvezo.android.utils.ImageUtils

class ExpandableView : LinearLayout {

    /**
     * Read by getIcon, setTypeFace and visibility, so change it only together with a call to
     * expandCollapseView.
     */
    private var expand: Boolean = false
    private var headerString: String = ""
    private var headerTextColor: Int = Color.BLACK
    /**
     * Set only by setLogo; until then toggling leaves the logo view alone.
     */
    private var displayLogo: Boolean = false

    /**
     * Without attributes the header keeps an empty label and black text.
     */
    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes must be read first, because initLayout applies headerString and
        // headerTextColor to the header.
        this.handleAttrs(attrs)
        this.initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr) {
        this.handleAttrs(attrs)
        this.initLayout(context)

    }

    private fun handleAttrs(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ExpandableView, 0, 0)
        // Color falls back to black when absent; the typed array is recycled in finally even if a
        // read throws.
        try {
            headerString = typedArray.getString(R.styleable.ExpandableView_headerString).toString()
            headerTextColor = typedArray.getInt(R.styleable.ExpandableView_headerTextColor,
                Color.BLACK)
        } finally {
            typedArray.recycle()
        }
    }

    private fun initLayout(context: Context) {
        // Inflated with attachToRoot true, so the layout's ids resolve through this view's
        // findViewById.
        LayoutInflater.from(context).inflate(R.layout.expandlable_view_layout, this, true)
        setHeader(headerString)
        findViewById<AppCompatButton>(R.id.header).setTextColor(headerTextColor)
        findViewById<AppCompatButton>(R.id.header).setOnClickListener {
            expand = !expand
            expandCollapseView()
            val location = IntArray(2)
            findViewById<TextView>(R.id.content).getLocationOnScreen(location)

        }
    }

    /**
     * Forces the collapsed state even if already closed.
     */
    fun close() {
        expand = false
        expandCollapseView()
    }

    private fun expandCollapseView() {
        findViewById<AppCompatButton>(R.id.header).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, getIcon(), 0)
        findViewById<TextView>(R.id.content).visibility = visibility()
        findViewById<AppCompatButton>(R.id.header).typeface = setTypeFace()
        if (displayLogo)
            findViewById<ImageView>(R.id.logo).visibility = visibility()
    }

    /**
     * Expanded headers use bold, collapsed ones semibold.
     */
    private fun setTypeFace(): Typeface? {
        val montserratSemiBold = R.font.montserrat_semibold
        val montserratBold = R.font.montserrat_bold
        return ResourcesCompat.getFont(context, if (expand) montserratBold else montserratSemiBold)
    }

    private fun visibility(): Int {
        return if (expand) View.VISIBLE else View.GONE
    }

    private fun getIcon(): Int {
        return if (expand) R.drawable.ic_collapse else R.drawable.ic_expand
    }

    private fun setHeader(headerText: String) {
        findViewById<AppCompatButton>(R.id.header).text = headerText
    }

    fun setLogo(link: String) {
        displayLogo = true
        val imageUtils = ImageUtils(context)
        val brandLogo: ImageView = findViewById(R.id.logo)
        imageUtils.loadImageNoFit(brandLogo, link)
    }

    /**
     * Parses the text as HTML and trims surrounding whitespace before display.
     */
    fun setContent(contentText: String) {
        findViewById<TextView>(R.id.content).text = Html.fromHtml(contentText).trim()
    }
}
