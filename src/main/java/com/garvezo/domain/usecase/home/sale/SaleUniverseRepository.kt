/*
 * Defines the source of one SaleUniverse page, selected by universe, date, a new-sales flag, a
 * pagination token and a page size.
 */
package com.garvezo.domain.usecase.home.sale

import com.garvezo.domain.model.SaleUniverse

import io.reactivex.Observable

interface SaleUniverseRepository {
    /**
     * pagination is a String, while numberOfElement is an Int count.
     */
    fun request(
        universe: String,
        date: String,
        newSalesOnly: Boolean,
        pagination: String,
        numberOfElement: Int
    ): Observable<SaleUniverse>
}
