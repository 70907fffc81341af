/*
 * Holds one suggestion row and runs a search when its text view is tapped.
 */
package com.garvezo.android.ui.search.autosuggest

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R

class SuggestedPopularSearchViewHolder(itemView: View, private val onSuggestedPopularSearchListener: SearchListener) :
    RecyclerView.ViewHolder(itemView) {

    private val suggestedSearchItem = itemView.findViewById<AppCompatTextView>(R.id.popular_search_item)

    fun bind(suggestedSearch: String) {
        suggestedSearchItem.text = suggestedSearch
        // The listener is set again on every bind. It reads the view's current text, so a recycled
        // row sends the suggestion it now shows.
        suggestedSearchItem.setOnClickListener { onSuggestedPopularSearchListener.onSearchClicked((it as AppCompatTextView).text.toString()) }
    }
}
