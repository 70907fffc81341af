/*
 * Parameterless request whose Observable emits BasketResponseFragment.Data.Basket values.
 */
package com.garvezo.domain.usecase.basket

import com.garvezo.domain.model.basket.comon.BasketResponseFragment

import io.reactivex.Observable

interface GetBasketRepository {

    fun request(): Observable<BasketResponseFragment.Data.Basket>

}
