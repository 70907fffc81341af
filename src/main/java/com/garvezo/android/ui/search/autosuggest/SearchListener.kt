/*
 * Click callbacks for running a search and deleting a history entry.
 */
package com.garvezo.android.ui.search.autosuggest

interface SearchListener {
    fun onSearchClicked(providedSearch: String)
    fun onDeleteSearchHistory(searchHistoryToDelete: String)
}
