/*
 * Sends a search term to the add-search-history GraphQL mutation and emits the history found in
 * the reply. request builds the mutation from the term and runs it through Apollo's Rx wrapper.
 * Each response with errors goes to returnException and is thrown, and any other response goes to
 * returnData, so failures surface as onError on the Observable.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.AddSearchHistoryMutation
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.utils.MutationAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.SearchHistory
import com.garvezo.domain.usecase.add_seatch_history.AddSearchHistoryRepository

import io.reactivex.Observable

class AddSearchHistoryRepositoryImpl : AddSearchHistoryRepository,
    RepositoryContract<SearchHistory, AddSearchHistoryMutation.Data> {
    override fun request(search: String): Observable<SearchHistory> {
        return MutationAdapter.mutationAddSearchHistory(search).let { mutation ->
            Rx2Apollo
                .from(BZCApolloClient.instance.mutate(mutation.build()))
                .map { response ->
                    if (response.hasErrors()) throw returnException(response)
                    else returnData(response)
                }
        }
    }

    /**
     * A reply without an addSearchHistory field fails the stream through the !! with a
     * NullPointerException.
     */
    override fun returnData(response: Response<AddSearchHistoryMutation.Data>): SearchHistory =
        response.data?.addSearchHistory!!.toDomain()

    override fun returnException(response: Response<AddSearchHistoryMutation.Data>): Throwable =
        Exception(response.errors?.get(0)?.message)
}
