/*
 * Takes a sale id, product id and quantity, and emits AddToBasketResponse rather than the basket
 * fragment returned by the other basket requests.
 */
package com.garvezo.domain.usecase.basket

import com.garvezo.domain.model.basket.AddToBasketResponse

import io.reactivex.Observable

interface AddProductBasketRepository {

    fun request(
        saleId: String,
        productId: String,
        quantity: Int
    ): Observable<AddToBasketResponse>

}
