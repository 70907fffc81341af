/*
 * Abstract search presenter built on Protocol. A view's actions are bound first, then searches are
 * requested with query, cursor, filters and sort, or popular suggestions are fetched.
 */
package com.garvezo.android.ui.search

import com.garvezo.android.ui.base.Protocol

abstract class SearchProductsProtocol<T> : Protocol() {

    abstract fun bind(action: SearchProductsActions)

    abstract fun searchProducts(
        search: String,
        pagination: String,
        filter: Map<String, List<String>>,
        sort: String
    )

    abstract fun autoSuggestPopularProducts()
}
