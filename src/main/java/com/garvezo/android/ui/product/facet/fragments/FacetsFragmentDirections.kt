/*
 * Builds the navigation action toward the facets options screen, carrying a Facet and a sale id.
 * The class has a private constructor, so actions are made only through its companion factory.
 */
package com.garvezo.android.ui.product.facet.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvezo.android.R
import com.garvezo.domain.model.Facet
import java.io.Serializable

class FacetsFragmentDirections private constructor() {
    private data class ActionFacetsFragmentToFacetsOptionsFragment(
        val facet: Facet,
        val saleId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_facetsFragment_to_facetsOptionsFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Chosen at run time from Facet's class. Parcelable is tried first, so a Facet that
            // implements both goes in as Parcelable. A Facet that implements neither throws only
            // when getArguments is called, not when the action is created.
            if (Parcelable::class.java.isAssignableFrom(Facet::class.java)) {
                result.putParcelable("facet", this.facet as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Facet::class.java)) {
                result.putSerializable("facet", this.facet as Serializable)
            } else {
                throw UnsupportedOperationException(Facet::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("saleId", this.saleId)
            return result
        }
    }

    companion object {
        fun actionFacetsFragmentToFacetsOptionsFragment(facet: Facet, saleId: String): NavDirections =
                ActionFacetsFragmentToFacetsOptionsFragment(facet, saleId)
    }
}
