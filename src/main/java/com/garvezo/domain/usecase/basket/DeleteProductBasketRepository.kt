/*
 * Takes one product id and emits the resulting BasketResponseFragment.Data.Basket.
 */
package com.garvezo.domain.usecase.basket

import com.garvezo.domain.model.basket.comon.BasketResponseFragment

import io.reactivex.Observable

interface DeleteProductBasketRepository {

    fun request(
        productId: String
    ): Observable<BasketResponseFragment.Data.Basket>

}
