/*
 * Contract for fetching facets for a search term, narrowed by a map of filter keys to value lists.
 */
package com.garvezo.domain.usecase.search.facets

import com.garvezo.domain.model.Facets
import io.reactivex.Observable

interface SearchFacetsRepository {
    fun request(search: String, filter: Map<String, List<String>>): Observable<Facets>
}
