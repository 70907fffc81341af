/*
 * Shows one child category as a text row whose colour and font follow its selected flag.
 */
package com.garvezo.android.ui.product.category.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.garvezo.android.R
import com.garvezo.android.ui.product.category.model.CategoryPresentationModel
import com.garvezo.android.ui.product.commun.ViewHolderTemplate

class ChildViewHolder(val containerView: View): ViewHolderTemplate(containerView) {
    private val categoryView = containerView.findViewById<TextView>(R.id.categoryNameChildView)

    /**
     * It is rebound after every selection change, so the row style is recomputed each time rather
     * than kept.
     */
    fun bindData(categoryChildItem: CategoryPresentationModel) {
        categoryView.text = categoryChildItem.name
        categoryView.setTextColor(getCategoryTextColor(categoryChildItem.selected))
        categoryView.typeface = ResourcesCompat.getFont(categoryView.context, getFontFamily(categoryChildItem.selected))

    }

}
