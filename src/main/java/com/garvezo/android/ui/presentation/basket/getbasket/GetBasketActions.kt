/*
 * Callbacks a basket view receives while its basket loads.
 */
package com.garvezo.android.ui.presentation.basket.getbasket

import com.garvezo.android.ui.presentation.basket.common.CommonBasketAction

interface GetBasketActions : CommonBasketAction {
    fun onBasketLoading()
}
