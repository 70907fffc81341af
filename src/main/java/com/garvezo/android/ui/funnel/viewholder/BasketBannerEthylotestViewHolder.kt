/*
 * Shows the banner image with Picasso, swapping "desktop" for "ios" in the URL. When the URL is
 * null nothing loads, and a recycled row keeps its old image.
 */
package com.garvezo.android.ui.funnel.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.funnel.viewholder.model.BasketBannerWineItemModel
import com.squareup.picasso.Picasso

class BasketBannerEthylotestViewHolder(view:View) : RecyclerView.ViewHolder(view) {
    private val basketBannerImageView = view.findViewById<ImageView>(R.id.basketBannerImageView)

    fun bind(basketBannerItemModel: BasketBannerWineItemModel) {
        basketBannerItemModel.bannerImage?.url?.let {
            Picasso.get()
                .load(it.replace("desktop", "ios"))
                .into(basketBannerImageView)
        }
    }
}
