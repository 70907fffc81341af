/*
 * Fetches a ProductAndSaleById from a product id, a sale id and a filter map of keys to value
 * lists.
 */
package com.garvezo.domain.usecase.product

import com.garvezo.domain.model.product.product_detail.ProductAndSaleById

import io.reactivex.Observable

interface GetProductRepository {
    fun request(id: String, saleId: String, filter: Map<String, List<String>>): Observable<ProductAndSaleById>
}
