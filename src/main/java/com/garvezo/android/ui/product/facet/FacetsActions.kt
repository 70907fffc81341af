/*
 * View callbacks receiving facet data, errors and loading state from the presenter.
 */
package com.garvezo.android.ui.product.facet

import com.garvezo.domain.model.Facets

interface FacetsActions {

    fun showData(facets: Facets)
    fun showError(error: Exception)
    fun showProgression(play: Boolean)
}
