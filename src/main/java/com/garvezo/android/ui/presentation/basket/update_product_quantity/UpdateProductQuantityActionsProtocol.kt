/*
 * Presenter contract that changes one product's basket quantity and reports the outcome to a bound
 * UpdateProductQuantityActions.
 */
package com.garvezo.android.ui.presentation.basket.update_product_quantity

import com.garvezo.android.ui.base.Protocol

abstract class UpdateProductQuantityActionsProtocol<T> : Protocol() {
    abstract fun updateProductQuantity(productId: Int, quantity: Int, position: Int)

    abstract fun bind(action: UpdateProductQuantityActions)
}
