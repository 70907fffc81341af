/*
 * Contract for presenters that delete a basket product. Overrides inherit the default, so callers
 * that omit fromWhere send GetBasketFrom.DeleteProduct.
 */
package com.garvezo.android.ui.presentation.basket.delete_product

import com.garvezo.android.ui.base.Protocol
import com.garvezo.android.ui.presentation.basket.common.GetBasketFrom

abstract class DeleteBasketActionsProtocol<T> : Protocol() {
    abstract fun deleteBasketProduct(basketProductId: Int, fromWhere: GetBasketFrom = GetBasketFrom.DeleteProduct)
    abstract fun bind(action: DeleteBasketProductActions)
}
