/*
 * Models one product row of the basket together with the id of the sale it belongs to and a
 * mutable quantity that starts at 0.
 */
package com.garvezo.android.ui.funnel.viewholder.model

import com.garvezo.domain.model.basket.comon.BasketResponseFragment

class BasketProductItemModel(
        viewType: CartViewType = CartViewType.Product,
        val basketProduct: BasketResponseFragment.Data.Basket.BasketSale.BasketProduct,
        val saleId: String
) : BasketItemModel(viewType) {
    var quantity: Int = 0

    /**
     * Equality compares only the basket product, so saleId and quantity have no effect on it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BasketProductItemModel
        if (basketProduct != other.basketProduct) return false
        return true
    }

    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }

}
