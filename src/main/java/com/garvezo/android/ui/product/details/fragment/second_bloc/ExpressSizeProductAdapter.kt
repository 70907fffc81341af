/*
 * Shows each SizeData as a size_product_item row and hands every row the shared click callback
 * plus a flag saying whether prices are shown. onClick is lateinit, so it must be assigned before
 * the first bind or reading it throws.
 */
package com.garvezo.android.ui.product.details.fragment.second_bloc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.domain.model.product.product_fragment_graphql.model.SizeData

class ExpressSizeProductAdapter(
    private var sizes: List<SizeData>,
) : RecyclerView.Adapter<SizeExpressViewHolder>() {

    lateinit var onClick: ((SizeData) -> Unit)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeExpressViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.size_product_item,
            parent,
            false
        )

        return SizeExpressViewHolder(view)
    }

    override fun onBindViewHolder(holder: SizeExpressViewHolder, position: Int) {
        // The flag is recomputed on every bind by scanning the whole list; for sell prices 10, 10,
        // 12 it becomes true at the third entry.
        holder.bind(sizes[position], displayPrice(), onClick)
    }

    // Prices are shown only when at least one size has a different sell price
    private fun displayPrice(): Boolean {
        // first() would throw on an empty list, but with zero items getItemCount returns 0, so no
        // bind ever reaches this call.
        val differentPrice = sizes.first().sellPrice
        sizes.forEach { saleItem ->
            if (differentPrice != saleItem.sellPrice) {
                return true
            }
        }
        return false
    }

    override fun getItemCount() = sizes.size
}
