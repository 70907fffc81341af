/*
 * Asks the server whether the given app version name must be updated before use, and returns the
 * answer as a Boolean. It queries the call directly rather than through a watcher, so the stream
 * gives a single result. GraphQL errors end the stream with an exception. Otherwise returnData
 * produces the flag.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.MustForceUpdateQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.usecase.must_force_update.MustForceUpdateRepository

import io.reactivex.Observable

class MustForceUpdateRepositoryImpl : MustForceUpdateRepository,
    RepositoryContract<Boolean, MustForceUpdateQuery.Data> {
    override fun request(versionName: String): Observable<Boolean> {
        val toQueryAdapter = QueryAdapter.queryMustForceUpdate(versionName)

        // Without watcher(), Rx2Apollo wraps a one-shot call that emits one response and then
        // completes.
        return Rx2Apollo.from(
            BZCApolloClient.instance.query(toQueryAdapter.build())
        ).map {
            if (it.hasErrors()) throw returnException(it)
            returnData(it)
        }
    }

    override fun returnData(response: Response<MustForceUpdateQuery.Data>): Boolean {
        // Missing data or a null flag defaults to false, so an update is not forced.
        return response.data?.mustForceUpdate ?: false
    }

    override fun returnException(response: Response<MustForceUpdateQuery.Data>): Throwable {
        // Only the first error's message is kept.
        val errorMessage = response.errors?.get(0)?.message
        return Exception(errorMessage)
    }
}
