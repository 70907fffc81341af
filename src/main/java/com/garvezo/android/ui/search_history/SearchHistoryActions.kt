/*
 * Callbacks through which the search-history presenter pushes results, progress state and errors
 * to its view.
 */
package com.garvezo.android.ui.search_history

import com.garvezo.domain.model.SearchHistory

interface SearchHistoryActions {
    fun showHistorySearch(historySearch: SearchHistory)
    fun showProgression(play: Boolean)
    fun showError(error: Exception)
}
