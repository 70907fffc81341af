/*
 * Builds the navigation action from the facet options screen back to the facets screen, putting
 * only the sale id into the arguments Bundle under "saleId".
 */
package com.garvezo.android.ui.product.facet.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garvezo.android.R

class FacetsOptionFragmentDirections private constructor() {
  private data class ActionFacetsOptionsFragmentToFacetsFragment(
    val saleId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_facetsOptionsFragment_to_facetsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("saleId", this.saleId)
        return result
      }
  }

  companion object {
    /**
     * This factory is the only way to create the action, because the data class is private.
     */
    fun actionFacetsOptionsFragmentToFacetsFragment(saleId: String): NavDirections =
        ActionFacetsOptionsFragmentToFacetsFragment(saleId)
  }
}
