/*
 * Callbacks a presenter uses to hand a product page, an error or a loading state to the view.
 */
package com.garvezo.android.ui.product.list.fragments

import com.garvezo.domain.model.Sale

interface ProductsListActions {
    fun showData(sale: Sale, pagination: String)
    fun showError(error: Exception)
    fun showProgression(play: Boolean)
}
