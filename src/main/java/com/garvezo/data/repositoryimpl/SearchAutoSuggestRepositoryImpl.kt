/*
 * Fetches search auto-suggestions with a parameterless GraphQL query and maps them to a domain
 * SearchAutoSuggest. The query is watched on the shared Apollo client; error-free responses go to
 * returnData, and for the rest the Throwable from returnException is thrown inside map.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.SearchAutoSuggestProductQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.toSearchAutoSuggest
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.SearchAutoSuggest
import com.garvezo.domain.usecase.search.suggest.SearchAutoSuggestRepository

import io.reactivex.Observable

class SearchAutoSuggestRepositoryImpl : RepositoryContract<SearchAutoSuggest, SearchAutoSuggestProductQuery.Data>, SearchAutoSuggestRepository {

    override fun request(): Observable<SearchAutoSuggest> {
        val query = QueryAdapter.searchAutoSuggest()

        return Rx2Apollo.from(BZCApolloClient.instance.query(query.build()).watcher()).map { response ->
            if (!response.hasErrors()) {
                returnData(response)
            } else {
                throw returnException(response)
            }
        }
    }

    /**
     * Yields null when data or autoSuggest is absent; RxJava 2 does not let map emit null, so that
     * case reaches subscribers as a NullPointerException error.
     */
    override fun returnData(response: Response<SearchAutoSuggestProductQuery.Data>): SearchAutoSuggest? {
        return response.data?.autoSuggest?.toSearchAutoSuggest()
    }

    override fun returnException(response: Response<SearchAutoSuggestProductQuery.Data>): Throwable {
        return Exception(response.errors?.get(0)?.message)
    }
}
