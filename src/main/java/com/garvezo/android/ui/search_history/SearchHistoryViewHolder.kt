/*
 * Holds one history row: a text view showing the search and a delete icon. bind sets the text and
 * re-attaches both click listeners on each call, because RecyclerView reuses holders for other
 * positions. A text tap reports the displayed text, and the icon reports the bound string.
 */
package com.garvezo.android.ui.search_history

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.ui.search.autosuggest.SearchListener

class SearchHistoryViewHolder(
    itemView: View,
    private val searchListener: SearchListener
) : RecyclerView.ViewHolder(itemView) {
    private val searchHistoryText: AppCompatTextView = itemView.findViewById(R.id.search_history_text)
    private val searchHistoryDelete: ImageView = itemView.findViewById(R.id.search_history_delete)

    fun bind(searchHistory: String) {
        searchHistoryText.text = searchHistory
        searchHistoryText.setOnClickListener {
            searchListener.onSearchClicked((it as AppCompatTextView).text.toString())
        }
        searchHistoryDelete.setOnClickListener { searchListener.onDeleteSearchHistory(searchHistory) }
    }
}
