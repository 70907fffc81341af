/*
 * Fetches product facets for an id and a filter map through the shared Apollo client, and turns
 * each GraphQL response into a domain Facets object. request builds the query and subscribes
 * through a watcher. It then sends each response either to returnException, which ends the stream
 * with an error, or to returnData for mapping.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.GetProductFacetQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.toFacets
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.Facets
import com.garvezo.domain.usecase.facets.GetFacetsRepository

import io.reactivex.Observable

class GetFacetsRepositoryImpl : GetFacetsRepository,
    RepositoryContract<Facets, GetProductFacetQuery.Data> {
    override fun request(id: String, filter: Map<String, List<String>>): Observable<Facets> {
        val query = QueryAdapter.queryFacets(id = id, filter = filter)
        return Rx2Apollo.from(BZCApolloClient.instance.query(query.build()).watcher())
            .map {
                // Throwing inside map turns a response with GraphQL errors into onError, and the
                // Observable stops emitting.
                if (it.hasErrors()) throw returnException(it)
                returnData(it)
            }
    }

    override fun returnData(response: Response<GetProductFacetQuery.Data>): Facets? {
        // Missing data or a missing productFacet yields null, and RxJava 2 map reports a null
        // result as a NullPointerException.
        return response.data?.productFacet?.toFacets()
    }

    override fun returnException(response: Response<GetProductFacetQuery.Data>): Throwable {
        // hasErrors has already confirmed at least one error, so only the first message is kept.
        return Exception(response.errors?.get(0)?.message)
    }
}
