/*
 * View contract the suggestion presenter drives: product lists, errors and loading state go out,
 * and tracking page info comes in.
 */
package com.garvezo.android.ui.product.details.fragment.last_bloc

import com.garvezo.domain.model.InfoPage
import com.garvezo.domain.model.SuggestionProduct

interface ProductSuggestionActions {
	val trackingProductInfo: List<InfoPage>
	fun showRecommendedProduct(products: List<SuggestionProduct>)
	fun showLastSeenProduct(products: List<SuggestionProduct>)
	fun showError(error: Exception)
	fun showProgression(play: Boolean)
}
