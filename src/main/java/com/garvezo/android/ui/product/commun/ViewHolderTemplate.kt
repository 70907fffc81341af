/*
 * Base RecyclerView holder that gives subclasses the item view's context plus text colors and font
 * resources that depend on selection.
 */
package com.garvezo.android.ui.product.commun

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R

open class ViewHolderTemplate(view: View) : RecyclerView.ViewHolder(view) {
    protected val context: Context = view.context

    /**
     * Both color helpers resolve a color resource id through the captured context; selected text
     * is black here, versus header_text_color for categories.
     */
    protected fun getTextColor(isSelected: Boolean): Int {
        val color = if (isSelected) R.color.black else R.color.text_color_checkbox

        return ContextCompat.getColor(context, color)
    }

    protected fun getCategoryTextColor(isSelected: Boolean): Int {
        val color = if (isSelected) R.color.header_text_color else R.color.text_color_checkbox

        return ContextCompat.getColor(context, color)
    }

    /**
     * Returns a font resource id, not a loaded Typeface.
     */
    protected fun getFontFamily(isSelected: Boolean): Int =
        if (isSelected) R.font.montserrat_bold else R.font.montserrat_semibold
}
