/*
 * Callbacks a presenter uses to push loading state, a loaded product or a failure to its view.
 */
package com.garvezo.android.ui.product.details.fragment.first_bloc

import com.garvezo.domain.model.product.product_detail.ProductAndSaleById

interface ProductDetailsActions {
    fun showProgression(play: Boolean)
    fun showData(product : ProductAndSaleById)
    fun showError(error : Exception)
}
