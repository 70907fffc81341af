/*
 * Takes a basket product id and a quantity, and emits the resulting
 * BasketResponseFragment.Data.Basket.
 */
package com.garvezo.domain.usecase.basket

import com.garvezo.domain.model.basket.comon.BasketResponseFragment

import io.reactivex.Observable

interface SetProductQuantityBasketRepository {

    fun request(
        basketProductId: String,
        quantity: Int
    ): Observable<BasketResponseFragment.Data.Basket>

}
