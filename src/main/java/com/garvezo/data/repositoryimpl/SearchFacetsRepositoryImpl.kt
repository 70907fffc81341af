/*
 * Fetches search facets for a search term and a filter map through a GraphQL query and maps them
 * to domain Facets. The watched query's error-free responses go to returnData, and the others
 * become a thrown Exception from returnException.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.SearchFacetsQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.toFacetsSearch
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.Facets
import com.garvezo.domain.usecase.search.facets.SearchFacetsRepository

import io.reactivex.Observable

class SearchFacetsRepositoryImpl : RepositoryContract<Facets, SearchFacetsQuery.Data>, SearchFacetsRepository {

    override fun request(search: String, filter: Map<String, List<String>>): Observable<Facets> {
        val query = QueryAdapter.searchProductFacets(search, filter)

        return Rx2Apollo.from(BZCApolloClient.instance.query(query.build()).watcher()).map { response ->
            if (!response.hasErrors()) {
                returnData(response)
            } else {
                throw returnException(response)
            }
        }
    }

    /**
     * Null when data or searchProductFacet is missing.
     */
    override fun returnData(response: Response<SearchFacetsQuery.Data>): Facets? {
        return response.data?.searchProductFacet?.toFacetsSearch()
    }

    /**
     * When several GraphQL errors come back, only the first one's message is kept; with a null
     * errors list the message is null.
     */
    override fun returnException(response: Response<SearchFacetsQuery.Data>): Throwable {
        return Exception(response.errors?.get(0)?.message)
    }
}
