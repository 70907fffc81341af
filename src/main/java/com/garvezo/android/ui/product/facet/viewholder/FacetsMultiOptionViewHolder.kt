/*
 * A checkbox row for a facet that allows several options at once. bind checks the row when
 * SelectedFacetsManager already holds this option's name for the facet, then styles its colour and
 * font by checked state. A click restyles the row and passes the new checked state and the adapter
 * position to the callback given at construction.
 */
package com.garvezo.android.ui.product.facet.viewholder

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.garvezo.android.R
import com.garvezo.android.ui.product.commun.ViewHolderTemplate
import com.garvezo.android.ui.product.facet.SelectedFacetsManager
import com.garvezo.domain.model.FacetsOption
import com.google.android.material.checkbox.MaterialCheckBox

class FacetsMultiOptionViewHolder (view: View, func: (Boolean, Int) -> Unit) : ViewHolderTemplate(view) {

    private val title: MaterialCheckBox = view.findViewById(R.id.txt)

    fun bind(node: FacetsOption, facet: String) {
        val facetName = node.name
        // Cleared first because view holders are reused, so a recycled row must not keep an
        // earlier check.
        title.isChecked = false
        if(SelectedFacetsManager.getFacetsByName(facet).contains(facetName)) {
            title.isChecked = true
        }
        title.text = context.getString(R.string.facet_option_name, facetName, node.count)
        title.setTextColor(getTextColor(title.isChecked))
        title.typeface = ResourcesCompat.getFont(title.context, getFontFamily(title.isChecked))
    }
    init {
        title.setOnClickListener {
            // A CompoundButton toggles before its click listener runs, so isChecked here is
            // already the new state.
            title.typeface = ResourcesCompat.getFont(title.context, getFontFamily(title.isChecked))
            title.setTextColor(getTextColor(title.isChecked))
            func(title.isChecked, adapterPosition)
        }
    }
}
