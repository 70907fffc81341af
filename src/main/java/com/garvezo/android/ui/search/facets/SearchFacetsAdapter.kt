/*
 * Lists the top-level facets as rows and can clear every selection. The selections live in
 * SelectedFacetsManager, not in the adapter.
 */
package com.garvezo.android.ui.search.facets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.product.facet.SelectedFacetsManager
import com.garvezo.domain.model.Facet

 class SearchFacetsAdapter(private val values: List<Facet>
) : RecyclerView.Adapter<SearchFacetsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFacetsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.facet_product_item, parent, false)
        return SearchFacetsViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchFacetsViewHolder, position: Int) {
        // Search facets have no sale, so saleId is always null here.
        holder.bind(values[position], null)
    }

    override fun getItemCount(): Int = values.size

     /**
      * Clears the shared selections, then redraws all rows so their subtitles are read again from
      * the now-empty manager.
      */
     fun resetAdapter() {
        SelectedFacetsManager.releaseOptions()
        notifyDataSetChanged()
    }
}
