/*
 * Feeds the product image carousel with one page per URL in images, each inflated from
 * avatar_item. Every bind passes the whole array, the page position, the shared eco-label flag and
 * the click callback, so the holder can open the zoom screen with the full list.
 */
package com.garvezo.android.ui.product.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R

class ProductImagesAdapter(
    private val images: Array<String>,
    private val hasEcoLabel: Boolean
) : RecyclerView.Adapter<ProductImagesViewHolder>() {
    /**
     * Must be assigned before the first page is bound, because onBindViewHolder reads it and
     * reading an unset lateinit throws.
     */
    lateinit var onClick: () -> Unit
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImagesViewHolder {
        return ProductImagesViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.avatar_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ProductImagesViewHolder, position: Int) {
        holder.bind(images, hasEcoLabel, position, onClick)
    }

    override fun getItemCount(): Int = images.size
}
