/*
 * Defines a SaleUniverse source shaped like SaleUniverseRepository, except that its third
 * parameter is hasNextPage.
 */
package com.garvezo.domain.usecase.home.sale

import com.garvezo.domain.model.SaleUniverse

import io.reactivex.Observable

interface UncomingSaleUniverseRepository {
    /**
     * The Boolean in third place is hasNextPage, not newSalesOnly.
     */
    fun request(
        universe: String,
        date: String,
        hasNextPage: Boolean,
        pagination: String,
        numberOfElement: Int
    ): Observable<SaleUniverse>
}
