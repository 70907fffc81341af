/*
 * Runs a product search with a fixed page size and wraps the repository stream in loading, value
 * and error states for callers.
 */
package com.garvezo.domain.usecase.search

import com.garvezo.domain.model.SearchResult
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse
import io.reactivex.Observable

class SearchProductUseCase(private val searchProductRepository: SearchProductRepository) {

    /**
     * The element count is always MAX_DISPLAYED_PRODUCTS (100), so callers cannot choose the page
     * size.
     */
    fun execute(search: String, pagination: String, filter: Map<String, List<String>>, sort: String): Observable<ValueResponse<SearchResult>> {
        return searchProductRepository
                .request(search, pagination, MAX_DISPLAYED_PRODUCTS, filter, sort)
                .toValueResponse()
    }

    companion object {
        private val MAX_DISPLAYED_PRODUCTS = 100
    }
}
