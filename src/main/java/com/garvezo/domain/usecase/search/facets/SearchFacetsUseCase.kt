/*
 * Fetches facets for a search term and filter map, then wraps the stream so subscribers first see
 * a loading item, then one value item per emission, or one final error item.
 */
package com.garvezo.domain.usecase.search.facets

import com.garvezo.domain.model.Facets
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse
import io.reactivex.Observable

class SearchFacetsUseCase(private val searchFacetsRepository: SearchFacetsRepository) {

    fun execute(search: String, filter: Map<String, List<String>>): Observable<ValueResponse<Facets>> {
        return searchFacetsRepository.request(search, filter).toValueResponse()
    }

}
