/*
 * Fetches the last seen products: the repository's stream of SuggestionProduct lists is passed
 * through toValueResponse, so callers receive each list wrapped as a ValueResponse.
 */
package com.garvezo.domain.usecase.last_seen_product

import com.garvezo.domain.model.SuggestionProduct
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class LastSeenProductByIdUseCase(private val lastSeenProductProductsRepository: LastSeenProductProductsRepository) {
    fun execute(): Observable<ValueResponse<List<SuggestionProduct>>> =
        lastSeenProductProductsRepository
            .request()
            .toValueResponse()
}
