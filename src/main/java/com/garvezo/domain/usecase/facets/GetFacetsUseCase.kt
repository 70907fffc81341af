/*
 * Loads Facets through GetFacetsRepository and wraps each emission with toValueResponse for the
 * caller.
 */
package com.garvezo.domain.usecase.facets

import com.garvezo.domain.model.Facets
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class GetFacetsUseCase(private val getFacetsRepository: GetFacetsRepository) {
    /**
     * In filter, each key maps to a list of values, and the map and id go to the repository as
     * received.
     */
    fun execute(id: String, filter: Map<String, List<String>>): Observable<ValueResponse<Facets>> =
        getFacetsRepository.request(id, filter).toValueResponse()
}
