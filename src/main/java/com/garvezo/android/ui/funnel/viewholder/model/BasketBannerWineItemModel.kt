/*
 * Reuses the banner model for a second kind of banner row, where the caller picks the view type
 * and no click callback is set.
 */
package com.garvezo.android.ui.funnel.viewholder.model

import com.garvezo.domain.model.basket.comon.BasketResponseFragment

class BasketBannerWineItemModel(
        viewType: CartViewType,
        bannerImage: BasketResponseFragment.Data.Basket.BannerImage?,
) : BasketBannerItemModel(
        viewType = viewType,
        bannerImage = bannerImage
)
