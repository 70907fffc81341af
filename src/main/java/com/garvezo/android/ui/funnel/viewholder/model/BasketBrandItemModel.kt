/*
 * Wraps one sale from the basket response as the brand row of the basket list.
 */
package com.garvezo.android.ui.funnel.viewholder.model

import com.garvezo.domain.model.basket.comon.BasketResponseFragment

class BasketBrandItemModel(
        viewType: CartViewType = CartViewType.Brand,
        val basketSale: BasketResponseFragment.Data.Basket.BasketSale?
) : BasketItemModel(viewType) {

    /**
     * The runtime class check keeps a subclass instance from ever equalling a plain brand model.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BasketBrandItemModel
        if (basketSale != other.basketSale) return false

        return true

    }

    override fun hashCode(): Int {
        // A null sale or a null name hashes to 0, because Kotlin's hashCode on a nullable receiver
        // returns 0 for null.
        return basketSale?.sale?.name.hashCode()
    }

}
