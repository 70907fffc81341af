/*
 * Models a privilege row in the basket tied to a basket product id, with an optional product, a
 * required click callback and a mutable checked flag that starts false.
 */
package com.garvezo.android.ui.funnel.viewholder.model

import com.garvezo.android.ui.funnel.viewholder.BasketBannerViewHolder
import com.garvezo.domain.model.basket.comon.BasketResponseFragment

class BasketPrivilegeItemModel(
        viewType: CartViewType = CartViewType.Privilege,
        var privilegeBasketProductId: Int,
        var basketProduct: BasketResponseFragment.Data.Basket.BasketSale.BasketProduct?,
        val onClick: ((BasketBannerViewHolder.BannerTypeDisplay) -> Unit),
        var isChecked: Boolean = false
) : BasketItemModel(viewType) {

    val privilegeId = 123456

    /**
     * Equality looks only at privilegeBasketProductId, so two rows with the same id but a
     * different product, callback or checked state count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BasketPrivilegeItemModel

        if (privilegeBasketProductId != other.privilegeBasketProductId) return false

        return true
    }

    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }

}
