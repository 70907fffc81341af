/*
 * Loads the list of recently seen products through the shared Apollo client and maps the response
 * to SuggestionProduct items. The query takes no arguments. Each response from the watcher is
 * checked for GraphQL errors before returnData converts it. An error becomes an exception that
 * terminates the Observable.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.LastSeenProductsQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.itemsFromData
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.SuggestionProduct
import com.garvezo.domain.usecase.last_seen_product.LastSeenProductProductsRepository

import io.reactivex.Observable

class GetLastSeenProductsRepositoryImpl : LastSeenProductProductsRepository,
    RepositoryContract<List<SuggestionProduct>, LastSeenProductsQuery.Data> {
    override fun request(): Observable<List<SuggestionProduct>> {
        val query = QueryAdapter.queryLastSeenProducts()
        // watcher() keeps the call attached to Apollo's cache, so this stream can emit again when
        // the cached result for the query changes.
        return Rx2Apollo.from(BZCApolloClient.instance.query(query.build()).watcher()).map {
            if (it.hasErrors()) throw returnException(it)
            returnData(it)
        }
    }

    override fun returnData(response: Response<LastSeenProductsQuery.Data>): List<SuggestionProduct>? {
        // The !! throws a NullPointerException inside map when a response has no data, which
        // surfaces as onError.
        return response.data!!.itemsFromData()
    }

    override fun returnException(response: Response<LastSeenProductsQuery.Data>): Throwable {
        // Only the first error is reported; any further GraphQL errors in the response are
        // dropped.
        val error = response.errors?.get(0)?.message
        return Exception(error)
    }
}
