/*
 * A row in the facets list that shows a facet's title and subtitle and, when tapped, navigates to
 * the options screen for that facet together with the sale id.
 */
package com.garvezo.android.ui.product.facet.viewholder

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import com.garvezo.android.ui.product.facet.fragments.FacetsFragmentDirections
import com.garvezo.android.ui.search.facets.BaseFacetsViewHolder
import com.garvezo.domain.model.Facet

class FacetsViewHolder (view: View) : BaseFacetsViewHolder(view) {

    override fun bind(node: Facet, saleId: String?) {
        addTitle(node)
        addSubtitle(node.name)
        itemView.setOnClickListener { clickedView ->
            saleId?.let {
                clickedView.findNavController().navigate(getAction(node, it))
            }
        }
    }
    private fun getAction(node: Facet, saleId: String): NavDirections {
        return FacetsFragmentDirections.actionFacetsFragmentToFacetsOptionsFragment(node, saleId)
    }
}
