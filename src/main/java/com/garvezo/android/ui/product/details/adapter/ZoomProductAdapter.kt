/*
 * Adapter for the zoom screen: one zoomable page per image URL, inflated from zoom_image_item.
 * Binding passes only that page's URL to its holder.
 */
package com.garvezo.android.ui.product.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R

class ZoomProductAdapter(private val images: Array<String>) : RecyclerView.Adapter<ZoomProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoomProductViewHolder {
        return ZoomProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.zoom_image_item, parent, false))
    }

    override fun onBindViewHolder(holder: ZoomProductViewHolder, position: Int) {
        holder.bind(images[position])
    }

    override fun getItemCount(): Int = images.size
}
