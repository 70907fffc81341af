/*
 * RecyclerView adapter over a fixed list of SuggestionProduct: each row inflates
 * item_product_liked into a ProductLikedViewHolder given the same itemWidth, and binding hands the
 * product at that position to its holder.
 */
package com.garvezo.android.ui.product.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.ui.product.details.fragment.third_bloc.ProductLikedViewHolder
import com.garvezo.domain.model.SuggestionProduct

/**
 * Horizontal list of suggested products (recommended or last seen); every cell is itemWidth wide.
 */
class ProductLikedListAdapter(
    private val products: List<SuggestionProduct>,
    private val itemWidth: Int
) : RecyclerView.Adapter<ProductLikedViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductLikedViewHolder {
        // With attachToRoot false the RecyclerView attaches the row itself, while passing the
        // parent still lets the layout's params be built for it.
        return ProductLikedViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_product_liked, parent, false),
            itemWidth
        )
    }

    override fun onBindViewHolder(holder: ProductLikedViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun getItemCount(): Int = products.size
}
