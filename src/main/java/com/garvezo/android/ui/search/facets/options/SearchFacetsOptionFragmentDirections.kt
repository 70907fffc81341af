/*
 * Provides the argument-free navigation action from the facet options screen back to the facet
 * list screen; the class cannot be instantiated.
 */
package com.garvezo.android.ui.search.facets.options

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garvezo.android.R

class SearchFacetsOptionFragmentDirections private constructor() {
  companion object {
    fun actionSearchFacetsOptionFragmentToSearchFacetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchFacetsOptionFragment_to_searchFacetFragment)
  }
}
