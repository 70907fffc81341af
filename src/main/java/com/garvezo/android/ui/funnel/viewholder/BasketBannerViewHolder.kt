/*
 * Shows a tappable banner image, with a placeholder while Picasso loads it. A tap passes the
 * banner's type, as a BannerTypeDisplay, to the model's onClick.
 */
package com.garvezo.android.ui.funnel.viewholder

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.funnel.viewholder.model.BasketBannerItemModel
import com.squareup.picasso.Picasso

class BasketBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val basketBannerImageView = view.findViewById<ImageView>(R.id.basketBannerImageView)
    private  val bannerContainer = view.findViewById<CardView>(R.id.bannerContainer)
    private var basketBannerItemModel: BasketBannerItemModel? =null

    init {
        bannerContainer.setOnClickListener {
            // A null type falls back to VIP. A type string that is not exactly one of the enum
            // names makes valueOf throw IllegalArgumentException.
            val bannerType = basketBannerItemModel?.bannerImage?.type ?: BannerTypeDisplay.VIP.toString()

            basketBannerItemModel?.onClick?.invoke(BannerTypeDisplay.valueOf(bannerType))
        }
    }

    fun bind(basketBannerItemModel: BasketBannerItemModel) {
        this.basketBannerItemModel = basketBannerItemModel
        basketBannerItemModel.bannerImage?.url?.let {
            Picasso.get()
                .load(it.replace("desktop", "ios"))
                .placeholder(R.drawable.slider_placeholder)
                .into(basketBannerImageView)
        }

    }
    /**
     * The constant names must match the banner type strings exactly, case included.
     */
    enum class BannerTypeDisplay{
        VIP, ONEY, ALCOHOL, ETHYLOTEST
    }
}
