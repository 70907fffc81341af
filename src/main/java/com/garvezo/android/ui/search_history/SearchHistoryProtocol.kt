/*
 * Contract for search-history presenters: a view binding plus load, add and delete operations on
 * history entries.
 */
package com.garvezo.android.ui.search_history

import com.garvezo.android.ui.base.Protocol

abstract class SearchHistoryProtocol : Protocol() {
    abstract fun bind(action: SearchHistoryActions)
    abstract fun getSearchHistory()
    abstract fun addSearchHistory(search: String)
    abstract fun deleteSearchHistory(delete: String)
}
