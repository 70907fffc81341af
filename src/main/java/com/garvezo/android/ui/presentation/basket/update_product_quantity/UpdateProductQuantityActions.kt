/*
 * Callbacks for a view that changes a product's basket quantity: the shared basket and user-action
 * callbacks, plus a failure notice carrying the item's list position.
 */
package com.garvezo.android.ui.presentation.basket.update_product_quantity

import com.garvezo.android.ui.presentation.basket.common.CommonBasketAction
import com.garvezo.android.ui.presentation.basket.common.OnBasketUserAction

interface UpdateProductQuantityActions : CommonBasketAction, OnBasketUserAction {
    fun onUpdateProductQuantityFailed(position: Int, exception: Throwable)
}
