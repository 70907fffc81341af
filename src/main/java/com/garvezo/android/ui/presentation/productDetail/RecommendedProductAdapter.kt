/*
 * Shows recommended products as RecyclerView rows, each with a Picasso-loaded thumbnail, a price
 * and a struck-through public price. The adapter reads items by position from the mutable products
 * list and inflates one holder per row. bind fills the views and sends clicks to the listener
 * given to the adapter. Image loads are cancelled when a row leaves the window.
 */
package com.garvezo.android.ui.presentation.productDetail

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.ui.presentation.common.inflate
import com.garvezo.domain.Product
import com.squareup.picasso.Picasso

class RecommendedProductAdapter(
        var products: List<Product.RecommendedProduct>,
        val listener: (Product.RecommendedProduct) -> Unit)
    : RecyclerView.Adapter<RecommendedProductAdapter.RecommendedProductViewHolder>() {

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: RecommendedProductAdapter.RecommendedProductViewHolder, position: Int) {
        holder.bind(products[position], listener)
    }

    override fun onViewDetachedFromWindow(holder: RecommendedProductViewHolder) {
        // Cancelling before super stops any pending load into this holder's ImageView once the row
        // is detached.
        Picasso.get().cancelRequest(holder.image)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedProductViewHolder {
        return RecommendedProductViewHolder(parent.inflate(R.layout.item_recommended_product))
    }

    class RecommendedProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.recommendedProductImage)
        val price: TextView = itemView.findViewById(R.id.recommendedProductPrice)
        val publicPrice: TextView = itemView.findViewById(R.id.recommendedProductPublicPrice)

        fun bind(product: Product.RecommendedProduct, listener: (Product.RecommendedProduct) -> Unit) = with(itemView) {
            if (product.images!!.isNotEmpty())
                Picasso.get().load(product.images!![0].smallFormat).fit().centerCrop().into(image)
            else {
                // Holders are reused across positions, so a load still pending from a previous
                // product is cancelled and the old picture is cleared.
                Picasso.get().cancelRequest(image)
                image.setImageDrawable(null)
            }
            // Formats to two decimals in the default locale, e.g. 12.5 gives "12.50 €".
            price.text = String.format("%.2f €", product.price)
            publicPrice.text = String.format("%.2f €", product.publicPrice)
            // OR-ing keeps the existing paint flags, and setting the flag again on rebind changes
            // nothing.
            publicPrice.paintFlags = publicPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setOnClickListener { listener(product) }
        }
    }
}
