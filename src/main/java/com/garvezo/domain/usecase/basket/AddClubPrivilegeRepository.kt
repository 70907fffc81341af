/*
 * Parameterless request whose Observable emits a BasketResponseFragment.Data.Basket.
 */
package com.garvezo.domain.usecase.basket

import com.garvezo.domain.model.basket.comon.BasketResponseFragment

import io.reactivex.Observable

interface AddClubPrivilegeRepository {

    fun request(): Observable<BasketResponseFragment.Data.Basket>

}
