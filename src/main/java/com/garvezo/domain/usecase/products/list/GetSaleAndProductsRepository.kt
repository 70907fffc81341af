/*
 * Fetches a Sale for an id, paged by a pagination string and an item count, then sorted and
 * filtered by a key-to-values map.
 */
package com.garvezo.domain.usecase.products.list

import com.garvezo.domain.model.Sale

import io.reactivex.Observable

interface GetSaleAndProductsRepository {
    fun request(
        id: String,
        pagination: String,
        numberOfItems: Int,
        sort: String,
        filter: Map<String, List<String>>
    ): Observable<Sale>
}
