/*
 * Callbacks that the search presenter calls on the main thread: results with their query and
 * cursor, a loading flag, errors and suggestions.
 */
package com.garvezo.android.ui.search

import com.garvezo.domain.model.SearchResult

interface SearchProductsActions {
    fun showData(
        searchProduct: SearchResult,
        search: String,
        pagination: String
    )

    fun showProgression(play: Boolean)

    fun showError(error: Exception)

    fun showSuggestedSearchProducts(suggestedList: List<String>)
}
