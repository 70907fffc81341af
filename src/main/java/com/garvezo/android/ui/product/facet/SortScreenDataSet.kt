/*
 * Builds the fixed sort facet shown on the sort screen, named "tri" like the sort key in
 * SelectedFacetsManager, with one option per sort order.
 */
package com.garvezo.android.ui.product.facet

import com.garvezo.android.type.SortEnum
import com.garvezo.domain.model.Facet
import com.garvezo.domain.model.FacetsOption

class SortScreenDataSet {

    companion object {
        /**
         * Kept in the companion, so it lives across calls and populateAndGetFacet adds to the same
         * set each time.
         */
        private val facetOptions: MutableSet<FacetsOption> = mutableSetOf()

        fun populateAndGetFacet(): Facet {
            populateFacetOptions()
            // mutableSetOf keeps insertion order, so the resulting option list starts with
            // RELEVANCE, then PRICE_ASC and PRICE_DESC.
            return createFacet(facets = facetOptions)
        }

        private fun populateFacetOptions() {
            // count holds the enum ordinal, so options follow SortEnum's declaration order.
            // Names are the enum names, matching the RELEVANCE default in selectedSortFacets.
            facetOptions.add(createFacetOption(order = SortEnum.RELEVANCE.ordinal, optionName = SortEnum.RELEVANCE.name))
            facetOptions.add(createFacetOption(order = SortEnum.PRICE_ASC.ordinal, optionName = SortEnum.PRICE_ASC.name))
            facetOptions.add(createFacetOption(order = SortEnum.PRICE_DESC.ordinal, optionName = SortEnum.PRICE_DESC.name))
        }

        private fun createFacet(facets: Set<FacetsOption>): Facet {
            return Facet(typeName = "tri", name = "tri", label = "tri", options = facets.toMutableList())
        }

        private fun createFacetOption(order: Int, optionName: String): FacetsOption {
            return FacetsOption(typeName = "tri", count = order, name = optionName)
        }
    }

}
