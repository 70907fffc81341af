/*
 * Holds one banner row of the basket list: the banner image from the basket response and an
 * optional click callback. The row is typed as Banner unless a subclass passes another view type.
 */
package com.garvezo.android.ui.funnel.viewholder.model

import com.garvezo.android.ui.funnel.viewholder.BasketBannerViewHolder
import com.garvezo.domain.model.basket.comon.BasketResponseFragment

open class BasketBannerItemModel(
        viewType: CartViewType = CartViewType.Banner,
        val bannerImage : BasketResponseFragment.Data.Basket.BannerImage?,
        val onClick: ((BasketBannerViewHolder.BannerTypeDisplay) -> Unit)? = null
): BasketItemModel(viewType) {

    /**
     * Models are equal only when they are the same runtime class and both the image and the
     * callback match; hashCode uses only the image, so equal models still hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BasketBannerItemModel

        if (bannerImage != other.bannerImage) return false
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        // A null image hashes to 0.
        return bannerImage?.hashCode() ?: 0
    }
}
