/*
 * Base presenter contract: a listener is bound first, then products are added to the basket with a
 * quantity, an optional Context and product details.
 */
package com.garvezo.android.ui.presentation.add_to_cart

import android.content.Context

import com.garvezo.android.ui.base.Protocol
import com.garvezo.domain.ProductT

abstract class AddToCartActionsProtocol<T> : Protocol() {
    abstract fun bind(action: AddToCartActions)
    abstract fun addProductToBasket(saleId: String, productId: String, quantity: Int, context: Context?, product: ProductT)
}
