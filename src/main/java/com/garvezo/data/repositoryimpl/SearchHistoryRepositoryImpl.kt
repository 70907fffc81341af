package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.SearchHistoryQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.SearchHistory
import com.garvezo.domain.usecase.search_history.SearchHistoryRepository

import io.reactivex.Observable

class SearchHistoryRepositoryImpl : RepositoryContract<SearchHistory, SearchHistoryQuery.Data>, SearchHistoryRepository {
    override fun request(): Observable<SearchHistory> {
        val query = QueryAdapter.searchHistory()

        return Rx2Apollo.from(BZCApolloClient.instance.query(query.build()).watcher()).map { response ->
            if (!response.hasErrors()) {
                returnData(response)
            } else {
                throw returnException(response)
            }
        }
    }


    override fun returnData(response: Response<SearchHistoryQuery.Data>): SearchHistory {
        // Both !! operators throw when data or searchHistory is null, so such a response ends the
        // stream with an error instead of emitting.
        return response.data!!.searchHistory!!.toDomain()
    }

    override fun returnException(response: Response<SearchHistoryQuery.Data>): Throwable {
        return Exception(response.errors?.get(0)?.message)
    }
}
