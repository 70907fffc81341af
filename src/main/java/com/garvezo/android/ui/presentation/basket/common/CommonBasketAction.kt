/*
 * Callback through which basket presenters deliver a new basket along with the operation that
 * produced it.
 */
package com.garvezo.android.ui.presentation.basket.common

import com.garvezo.domain.model.basket.comon.BasketResponseFragment

interface CommonBasketAction {
    fun onGetBasketSuccess(basket: BasketResponseFragment.Data.Basket, fromWhere: GetBasketFrom)
}
