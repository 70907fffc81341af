/*
 * Defines the source of Facets for an id and a map of filters.
 */
package com.garvezo.domain.usecase.facets

import com.garvezo.domain.model.Facets

import io.reactivex.Observable

interface GetFacetsRepository {
    fun request(id: String, filter: Map<String, List<String>>): Observable<Facets>
}
