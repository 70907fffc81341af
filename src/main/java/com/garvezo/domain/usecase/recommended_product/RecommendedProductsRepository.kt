/*
 * Supplies recommended SuggestionProduct lists for a given id string.
 */
package com.garvezo.domain.usecase.recommended_product

import com.garvezo.domain.model.SuggestionProduct

import io.reactivex.Observable

interface RecommendedProductsRepository {
    fun request(id: String): Observable<List<SuggestionProduct>>
}
