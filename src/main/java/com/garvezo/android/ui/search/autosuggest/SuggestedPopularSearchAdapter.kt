/*
 * Shows a fixed list of suggested search strings in a RecyclerView, one inflated row per string.
 * Every row shares the single SearchListener passed in, so a tap on any suggestion reaches the
 * same callback.
 */
package com.garvezo.android.ui.search.autosuggest

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.presentation.common.inflate

class SuggestedPopularSearchAdapter(private val suggestedList: List<String>,
                                    private val searchListener: SearchListener) :
    RecyclerView.Adapter<SuggestedPopularSearchViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): SuggestedPopularSearchViewHolder {
        // Each new holder is given the listener here, so bind only needs the row's text.
        return SuggestedPopularSearchViewHolder(parent.inflate(R.layout.suggested_popular_item), searchListener)
    }

    override fun onBindViewHolder(holder: SuggestedPopularSearchViewHolder,
                                  position: Int) = holder.bind(suggestedList[position])

    /**
     * The list is never changed by the adapter, so the count stays fixed.
     */
    override fun getItemCount(): Int = suggestedList.size
}
