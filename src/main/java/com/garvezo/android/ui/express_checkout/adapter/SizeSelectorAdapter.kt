/*
 * Binds a fixed list of size items to RecyclerView rows, inflating size_item for each row and
 * passing every item, with the shared click callback, to SizeViewHolder.bind, which renders the
 * label and wires the click.
 */
package com.garvezo.android.ui.express_checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.express_checkout.viewholder.SizeViewHolder
import com.garvezo.domain.model.SizeItem

class SizeSelectorAdapter(val list: List<SizeItem>) : RecyclerView.Adapter<SizeViewHolder>() {

    /**
     * Has to be assigned before the first bind, because onBindViewHolder reads it and an unset
     * lateinit throws.
     */
    lateinit var onClick: (SizeItem) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.size_item, parent, false)
        return SizeViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) = holder.bind(list[position], onClick)

    override fun getItemCount(): Int = list.size
}
