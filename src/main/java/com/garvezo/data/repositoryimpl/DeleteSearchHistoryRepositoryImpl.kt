/*
 * Sends a string to the delete-search-history GraphQL mutation and emits the search history
 * returned in the reply. request builds the mutation and runs it through Apollo's Rx wrapper. For
 * each response it throws the exception from returnException when errors are present, or converts
 * the data with returnData.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.DeleteSearchHistoryMutation
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.utils.MutationAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.SearchHistory
import com.garvezo.domain.usecase.delete_history.DeleteSearchHistoryRepository

import io.reactivex.Observable

class DeleteSearchHistoryRepositoryImpl : DeleteSearchHistoryRepository,
    RepositoryContract<SearchHistory, DeleteSearchHistoryMutation.Data> {
    override fun request(delete: String): Observable<SearchHistory> {
        return MutationAdapter.mutationDeleteSearchHistory(delete).let { mutation ->
            Rx2Apollo
                .from(BZCApolloClient.instance.mutate(mutation.build()))
                .map { response ->
                    if (response.hasErrors()) throw returnException(response)
                    else returnData(response)
                }
        }
    }

    /**
     * A reply without a deleteSearchHistory field fails the stream through the !! with a
     * NullPointerException.
     */
    override fun returnData(response: Response<DeleteSearchHistoryMutation.Data>): SearchHistory =
        response.data?.deleteSearchHistory!!.toDomain()

    override fun returnException(response: Response<DeleteSearchHistoryMutation.Data>): Throwable =
        Exception(response.errors?.get(0)?.message)
}
