/*
 * Loads a sale and its products: the caller's id, pagination string, sort and filter pass through
 * to the repository, and each Sale is wrapped by toValueResponse.
 */
package com.garvezo.domain.usecase.products.list

import com.garvezo.domain.model.Sale
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class GetSaleAndProductBySaleIdUseCase(
    private val getSaleAndProductsRepository: GetSaleAndProductsRepository
) {
    fun execute(id: String, pagination: String, sort: String, filter: Map<String, List<String>>): Observable<ValueResponse<Sale>> =
        getSaleAndProductsRepository
            .request(id, pagination, ITEMS_PER_PAGE, sort, filter)
            .toValueResponse()
    companion object {
        // Sent as numberOfItems on every request, so each call asks for 100 items and callers
        // cannot override it.
        const val ITEMS_PER_PAGE = 100
    }
}
