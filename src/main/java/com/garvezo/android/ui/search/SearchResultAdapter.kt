/*
 * Shows search results in a diffing ListAdapter whose row layout follows a grid-or-single display
 * mode. The view type is the layout id itself, so a mode switch makes RecyclerView inflate new
 * holders. updateList replaces the list on the first cursor and appends on any other.
 */
package com.garvezo.android.ui.search

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.garvezo.android.R
import com.garvezo.android.ui.presentation.common.inflate
import com.garvezo.android.ui.product.list.DisplayType
import com.garvezo.android.ui.product.list.FIRST_CURSOR
import com.garvezo.domain.model.SaleItems

class SearchResultAdapter : ListAdapter<SaleItems, SearchResultViewHolder>(SearchResultDiffUtil()) {

    /**
     * Starts as GRID; every other DisplayType value falls to the mono layout.
     */
    private var displayType = DisplayType.GRID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val inflater = parent.inflate(layoutFromDisplayType)
        return SearchResultViewHolder(inflater)
    }

    private val layoutFromDisplayType: Int
        get() {
            return when (displayType) {
                DisplayType.GRID -> R.layout.item_search_result_grid
                else -> R.layout.item_search_result_mono
            }
        }

    /**
     * The layout id is returned as the view type, so holders inflated for the old mode are never
     * reused after a switch.
     */
    override fun getItemViewType(position: Int): Int {
        return layoutFromDisplayType
    }

    fun changeDisplayMode(displayMode: DisplayType) {
        displayType = displayMode
        // A full refresh is needed because the view type of every row changes at once.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private class SearchResultDiffUtil : DiffUtil.ItemCallback<SaleItems>() {
        override fun areItemsTheSame(oldItem: SaleItems, newItem: SaleItems): Boolean {
            // Rows are matched by id, and full equality then decides whether a matched row needs
            // rebinding.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SaleItems, newItem: SaleItems): Boolean {
            return oldItem == newItem
        }
    }

    fun updateList(products: List<SaleItems>?, pagination: String) {
        // For example, a page with FIRST_CURSOR replaces the rows, and a null list on that page
        // clears them. A later cursor appends its items, and a null list there keeps the rows as
        // they are.
        if (pagination == FIRST_CURSOR) {
            submitList(products)
        } else {
            // Copies currentList, which cannot be changed, so that submitList gets a new list
            // instance to diff against.
            val list = ArrayList<SaleItems>(currentList)
            products?.let { list.addAll(it) }
            submitList(list)
        }
    }
}
