/*
 * Binds one Facet to a list row with its title and name, and when the row is tapped navigates to
 * the options screen with that facet as the argument; saleId is not used.
 */
package com.garvezo.android.ui.search.facets

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import com.garvezo.domain.model.Facet

class SearchFacetsViewHolder(view: View) : BaseFacetsViewHolder(view) {
    override fun bind(node: Facet, saleId: String?) {

        addTitle(node)

        addSubtitle(node.name)

        itemView.setOnClickListener { view ->
            view.findNavController().navigate(getAction(node))
        }
    }

    private fun getAction(node: Facet): NavDirections {

        return SearchFacetFragmentDirections
                .actionSearchFacetFragmentToSearchFacetsOptionFragment(node)
    }

}
