/*
 * Feeds a fixed list of search strings to a RecyclerView, one inflated history row per entry.
 * Every row holder gets the same listener, so text taps and delete clicks on any row reach one
 * shared callback.
 */
package com.garvezo.android.ui.search_history

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.ui.presentation.common.inflate
import com.garvezo.android.ui.search.autosuggest.SearchListener

class SearchHistoryAdapter(
    private val searchHistory: List<String>,
    private val onSearchHistoryDeleted: SearchListener
) : RecyclerView.Adapter<SearchHistoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder {
        return SearchHistoryViewHolder(parent.inflate(R.layout.history_search_item), onSearchHistoryDeleted)
    }

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        holder.bind(searchHistory[position])
    }

    override fun getItemCount(): Int = searchHistory.size
}
