/*
 * A radio button row for the sort facet. It is checked only when its option name equals the sort
 * currently held by SelectedFacetsManager. A click passes the option's name to the callback given
 * to bind instead of changing the selection itself.
 */
package com.garvezo.android.ui.product.facet.viewholder

import android.view.View
import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat
import com.garvezo.android.R
import com.garvezo.android.ui.product.commun.ViewHolderTemplate
import com.garvezo.android.ui.product.facet.SelectedFacetsManager
import com.garvezo.domain.model.FacetsOption

class FacetsSingleOptionViewHolder (view: View) : ViewHolderTemplate(view) {

    private val option: RadioButton = view.findViewById(R.id.txt)

    fun bind(node: FacetsOption, func: (facet: CharSequence) -> Unit) {
        option.text = FormatFilterName.getName(node.name, context)
        option.isChecked = SelectedFacetsManager.selectedSortFacets() == node.name
        option.setTextColor(getTextColor(option.isChecked))
        option.typeface = ResourcesCompat.getFont(option.context, getFontFamily(option.isChecked))
        // The listener is replaced on every bind, so a reused row reports its current option.
        option.setOnClickListener { func(node.name) }
    }
}
