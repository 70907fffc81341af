/*
 * Fetches recommended products for an id: the id goes unchanged to the repository and each emitted
 * SuggestionProduct list is wrapped by toValueResponse.
 */
package com.garvezo.domain.usecase.recommended_product

import com.garvezo.domain.model.SuggestionProduct
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class RecommendedProductByIdUseCase(private val recommendedProductsRepository: RecommendedProductsRepository) {
    fun execute(id: String): Observable<ValueResponse<List<SuggestionProduct>>> =
        recommendedProductsRepository
            .request(id)
            .toValueResponse()
}
