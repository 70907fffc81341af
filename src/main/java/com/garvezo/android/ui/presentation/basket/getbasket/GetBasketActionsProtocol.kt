/*
 * Presenter contract that fetches the user's basket and reports to a bound GetBasketActions.
 */
package com.garvezo.android.ui.presentation.basket.getbasket

import com.garvezo.android.ui.base.Protocol

abstract class GetBasketActionsProtocol<T> : Protocol() {
    abstract fun getUserBasket()

    abstract fun bind(action: GetBasketActions)
}
