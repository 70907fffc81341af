/*
 * Contract for running a product search and receiving the matching results as an observable
 * stream.
 */
package com.garvezo.domain.usecase.search

import com.garvezo.domain.model.SearchResult
import io.reactivex.Observable

interface SearchProductRepository {
    fun request(search: String, pagination: String, numberOfElement: Int, filter: Map<String, List<String>>, sort: String): Observable<SearchResult>
}
