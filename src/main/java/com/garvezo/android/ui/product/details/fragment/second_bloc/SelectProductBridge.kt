/*
 * Callback through which a size picker returns the chosen size entry.
 */
package com.garvezo.android.ui.product.details.fragment.second_bloc

import com.garvezo.domain.model.product.product_fragment_graphql.model.SizeData

interface SelectProductBridge {
    fun onProductSelected(productSelected : SizeData)
}
