/*
 * Contract for the suggestion presenter: bind a view first, then request recommended or last-seen
 * products.
 */
package com.garvezo.android.ui.product.details.fragment.last_bloc

import com.garvezo.android.ui.base.Protocol

abstract class RecommendedProductProtocol<T> : Protocol() {
	abstract fun bind(action: ProductSuggestionActions)
	abstract fun getRecommendedProduct(idProduct: String)
	abstract fun getLastSeenProduct()
}
