/*
 * Fetches a SaleUniverse page from UncomingSaleUniverseRepository and wraps each emission with
 * toValueResponse, mirroring SaleUniverseUseCase.
 */
package com.garvezo.domain.usecase.home.sale

import com.garvezo.domain.model.SaleUniverse
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class UncomingSaleUniverseUseCase(private val uncomingSaleUniverseRepository: UncomingSaleUniverseRepository) {
    /**
     * The arguments pass through positionally, so reordering the parameters here or in the
     * repository would silently swap the two String values universe and date.
     */
    fun execute(
        universe: String,
        date: String,
        hasNextPage: Boolean,
        pagination: String,
        numberOfElement: Int
    ): Observable<ValueResponse<SaleUniverse>> =
        uncomingSaleUniverseRepository.request(universe, date, hasNextPage, pagination, numberOfElement).toValueResponse()
}
