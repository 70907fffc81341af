/*
 * Builds the navigation action from the facets list to the option screen. It puts the chosen Facet
 * into the arguments Bundle under "facet", checking at runtime whether Facet is Parcelable or
 * Serializable.
 */
package com.garvezo.android.ui.search.facets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvezo.android.R
import com.garvezo.domain.model.Facet
import java.io.Serializable

class SearchFacetFragmentDirections private constructor() {
  private data class ActionSearchFacetFragmentToSearchFacetsOptionFragment(
    val facet: Facet
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_searchFacetFragment_to_searchFacetsOptionFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried first. A type that is neither throws UnsupportedOperationException
        // when the arguments are built.
        if (Parcelable::class.java.isAssignableFrom(Facet::class.java)) {
          result.putParcelable("facet", this.facet as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Facet::class.java)) {
          result.putSerializable("facet", this.facet as Serializable)
        } else {
          throw UnsupportedOperationException(Facet::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionSearchFacetFragmentToSearchFacetsOptionFragment(facet: Facet): NavDirections =
        ActionSearchFacetFragmentToSearchFacetsOptionFragment(facet)
  }
}
