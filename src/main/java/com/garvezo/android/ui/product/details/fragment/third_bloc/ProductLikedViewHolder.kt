/*
 * Shows one suggested product card: the image, brand, title, sell price and a struck-through
 * public price. The image and container widths are fixed to itemWidth at construction. bind passes
 * the first image URL to the base class, fills the texts and click listener, then sets the public
 * price visibility. A click asks the host, cast to FragmentBridge, to finish its activity, logs an
 * analytics click with a 1-based position and the breadcrumb, then opens the product details.
 */
package com.garvezo.android.ui.product.details.fragment.third_bloc

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvezo.android.R
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.product.FragmentBridge
import com.garvezo.android.ui.product.details.adapter.BZCImageViewHolder
import com.garvezo.android.ui.product.list.fragments.goToDetails
import com.garvezo.android.utils.asBundle
import com.garvezo.android.utils.asProductEssentialInfo
import com.garvezo.android.utils.formatPrice
import com.garvezo.android.utils.EventBody
import com.garvezo.domain.model.SuggestionProduct

class ProductLikedViewHolder(val view: View, itemWidth: Int): BZCImageViewHolder(view) {

    /**
     * Captured once at construction and reused by every bind and click.
     */
    private var context: Context = itemView.context

    private val container: ConstraintLayout = view.findViewById(R.id.container)
    private val brand: AppCompatTextView = view.findViewById(R.id.brand)
    private val desc: AppCompatTextView = view.findViewById(R.id.desc)
    private val price: AppCompatTextView = view.findViewById(R.id.price)
    private val publicPrice: AppCompatTextView = view.findViewById(R.id.public_price)
    private val avatar: ImageView = view.findViewById(R.id.image)

    /**
     * Both widths are set, so the card and its image share the size chosen by the adapter.
     */
    init {
        avatar.layoutParams.width = itemWidth
        container.layoutParams.width = itemWidth
    }

    /**
     * An unchecked cast, so a context that is not a FragmentBridge throws ClassCastException at
     * click time.
     */
    private fun getBridge(): FragmentBridge = context as FragmentBridge

    fun bind(saleProducts: SuggestionProduct) {
        // Requires a non-null, non-empty URL list, and only the first URL is used.
        super.computePictureStuffs(
            saleProducts.urls!![0],
            saleProducts.hasEcoLabel
        )
        describeHolder(saleProducts)
        handleFieldVisibility(saleProducts)
    }

    private fun describeHolder(saleProducts: SuggestionProduct) {
        // GONE removes the brand line entirely, so the title moves up into its place.
        brand.visibility = if (saleProducts.isBrandNameShown) View.VISIBLE else View.GONE
        brand.text = saleProducts.brand
        desc.text = saleProducts.title
        price.text = context.formatPrice(saleProducts.sellPrice)
        publicPrice.text = context.formatPrice(saleProducts.publicPrice)
        addListener(saleProducts)
        designCell()
    }

    private fun handleFieldVisibility(product: SuggestionProduct) {
        // A null public price skips this block, so the visibility left by the previous bind stays.
        // A zero or negative price becomes INVISIBLE, which keeps its layout space.
        product.publicPrice?.toDouble()?.run {
            publicPrice.visibility = if (this > 0) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun designCell() {
        // Adds strike-through to the existing paint flags.
        publicPrice.paintFlags = publicPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun addListener(saleProducts: SuggestionProduct) {
        // The order here is finish the activity, log the click, then navigate. The breadcrumb is
        // read after finishActivity has been called.
        view.setOnClickListener {
            getBridge().finishActivity()
            logClickEvent(saleProducts)
            context.goToDetails(saleProducts.asProductEssentialInfo())
        }
    }

    private fun logClickEvent(saleProduct: SuggestionProduct) {
        // Positions are sent 1-based, so the first card logs 1. When the holder is detached,
        // adapterPosition is -1 and the logged value is 0.
        val bundle = saleProduct.asBundle(adapterPosition + 1)
        AnalyticsSender.getInstance(itemView.context).logOnClickEvent(EventBody.clickProduct(breadCrumb(), bundle))
    }

    private fun breadCrumb(): String {
        return getBridge().breadcrumb()
    }
}
