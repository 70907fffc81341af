/*
 * Holds sale items for a RecyclerView product list and binds each one to a ProductViewHolder,
 * inflating a grid or single-column layout according to the current display mode. Items are
 * appended by addItems and removed by clear, and each call is followed by a full refresh.
 * changeDisplayMode swaps the mode and refreshes, and the view type ties each holder to the mode
 * it was built in.
 */
package com.garvezo.android.ui.product.list.fragments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.product.list.DisplayType
import com.garvezo.android.ui.product.list.fragments.viewholder.ProductViewHolder
import com.garvezo.domain.model.SaleItems

class ProductListAdapter : RecyclerView.Adapter<ProductViewHolder>() {

    /**
     * Public and mutable, so changes made to it directly are not shown until a notify call.
     */
    val list = mutableListOf<SaleItems>()
    /**
     * Read when a holder is created and as its view type, so it decides the layout of holders
     * inflated after a change of mode.
     */
    private var displayType = DisplayType.GRID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {

        val layoutInflator = LayoutInflater.from(parent.context)

        return ProductViewHolder(
            layoutInflator.inflate(when (displayType) {
                DisplayType.GRID -> R.layout.plp_product_item
                else -> R.layout.plp_product_item_mono
            }, parent, false), displayType
        )

    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    /**
     * GRID maps to 0 and every other mode to 1, so after a switch from GRID RecyclerView will not
     * reuse the type-0 holders and inflates the mono layout instead.
     */
    override fun getItemViewType(position: Int) = if (displayType == DisplayType.GRID) 0 else 1

    fun addItems(saleItems: List<SaleItems>) {

        // Filtering the list of Items with the EcoLabel
        val newList = saleItems.filter { it.hasEcoLabel() }
        newList.size

        list.addAll(saleItems)
        notifyDataSetChanged()
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    fun changeDisplayMode(type: DisplayType) {
        displayType = type
        notifyDataSetChanged()
    }

}
