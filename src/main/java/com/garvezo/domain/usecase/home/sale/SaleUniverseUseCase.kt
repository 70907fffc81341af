/*
 * Loads a page of sales for a universe through SaleUniverseRepository and wraps each result with
 * toValueResponse, keeping the repository's arguments in the same order.
 */
package com.garvezo.domain.usecase.home.sale

import com.garvezo.domain.model.SaleUniverse
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class SaleUniverseUseCase(private val saleUniverseRepository: SaleUniverseRepository) {
    /**
     * The five arguments are forwarded positionally and unchanged, so their order here must match
     * the repository's signature, with newSalesOnly in third place.
     */
    fun execute(
        universe: String,
        date: String,
        newSalesOnly: Boolean,
        pagination: String,
        numberOfElement: Int
    ): Observable<ValueResponse<SaleUniverse>> =
        saleUniverseRepository.request(universe, date, newSalesOnly, pagination, numberOfElement).toValueResponse()
}
