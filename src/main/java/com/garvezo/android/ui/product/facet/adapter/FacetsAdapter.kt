/*
 * Shows one row per entry of the given Facets' options, each inflated from facet_product_item and
 * bound with that option and the sale id. Selections are held in SelectedFacetsManager rather than
 * in this adapter, so resetAdapter clears them there and then redraws every row.
 */
package com.garvezo.android.ui.product.facet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.product.facet.SelectedFacetsManager
import com.garvezo.android.ui.product.facet.viewholder.FacetsViewHolder
import com.garvezo.domain.model.Facets

class FacetsAdapter(
    val list: Facets,
    private var saleId: String
) : RecyclerView.Adapter<FacetsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacetsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.facet_product_item, parent, false)
        return FacetsViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Counted at each call, so a change to list.options shows on screen only after a notify
        // call.
        return list.options.size
    }

    override fun onBindViewHolder(holder: FacetsViewHolder, position: Int) {
        holder.bind(list.options[position], saleId)
    }

    fun resetAdapter(){
        SelectedFacetsManager.releaseOptions()
        notifyDataSetChanged()
    }
}
