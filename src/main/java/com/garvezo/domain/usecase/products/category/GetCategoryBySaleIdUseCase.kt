/*
 * Loads the categories for an id: the id goes unchanged to the repository and each emitted
 * Category list is wrapped by toValueResponse.
 */
package com.garvezo.domain.usecase.products.category

import com.garvezo.domain.model.Category
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class GetCategoryBySaleIdUseCase(private val getCategoryIdRepository: GetCategoryIdRepository) {
    fun execute(id: String): Observable<ValueResponse<List<Category>>> =
        getCategoryIdRepository
            .request(id)
            .toValueResponse()
}
