/*
 * Runs a filtered and sorted product search through a GraphQL query and maps each response to a
 * domain SearchResult. request hands its five arguments to QueryAdapter.searchProducts and watches
 * the query on the shared Apollo client. Error-free responses go to returnData, and the rest are
 * thrown as the error from returnException.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.SearchProductsQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.searchResultFromData
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.SearchResult
import com.garvezo.domain.usecase.search.SearchProductRepository

import io.reactivex.Observable

class SearchProductRepositoryImpl : RepositoryContract<SearchResult, SearchProductsQuery.Data>, SearchProductRepository {

    override fun request(search: String, pagination: String, numberOfElement: Int, filter: Map<String, List<String>>, sort: String): Observable<SearchResult> {

        val query = QueryAdapter.searchProducts(search, pagination, numberOfElement, filter, sort)

        return Rx2Apollo.from(BZCApolloClient.instance.query(query.build()).watcher()).map { response ->
            if (!response.hasErrors()) {
                returnData(response)
            } else {
                throw returnException(response)
            }
        }
    }

    override fun returnData(response: Response<SearchProductsQuery.Data>): SearchResult? {
        // A missing data block gives null, which RxJava 2 map turns into a NullPointerException on
        // the stream; otherwise searchResultFromData converts the data.
        return if(response.data == null) null else response.data!!.searchResultFromData()
    }

    override fun returnException(response: Response<SearchProductsQuery.Data>): Throwable {
        return Exception(response.errors?.get(0)?.message)
    }

}
