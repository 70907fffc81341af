/*
 * Pages through one product's image URLs with one AvatarViewHolder per URL, and every holder
 * shares the same product, click callback and ratio flag.
 */
package com.garvezo.android.ui.product.list.fragments.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.domain.model.SaleItems

class AvatarAdapterViewPager(
    private val images: List<String>,
    private val saleProduct: SaleItems,
    private val function: (SaleItems) -> Unit,
    private val inverseRatio: Boolean = false
) : RecyclerView.Adapter<AvatarViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        return AvatarViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.avatar_item, parent, false),
            saleProduct, function, inverseRatio
        )
    }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        // Only the URL differs per position, because the product and callback are fixed when the
        // holder is created.
        holder.bind(images[position])
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onViewRecycled(holder: AvatarViewHolder) {
        super.onViewRecycled(holder)
    }

}
