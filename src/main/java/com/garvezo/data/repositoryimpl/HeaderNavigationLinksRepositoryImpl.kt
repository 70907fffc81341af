/*
 * Fetches the header navigation links and maps each one to a Universe domain object. request
 * subscribes to the query through a watcher, rejects responses that carry GraphQL errors, and
 * hands the rest to returnData. Unlike the nullable repositories, returnData here returns a
 * non-null list.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.HeaderNavigationLinksQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.Universe
import com.garvezo.domain.usecase.home.HeaderNavigationLinksRepository

import io.reactivex.Observable

class HeaderNavigationLinksRepositoryImpl : HeaderNavigationLinksRepository,
    RepositoryContract<List<Universe>, HeaderNavigationLinksQuery.Data> {
    override fun request(): Observable<List<Universe>> {
        val query = QueryAdapter.queryHeaderNavigationLinks()
        return Rx2Apollo.from(
            BZCApolloClient.instance.query(
                query.build()
            ).watcher()
        )
            .map {
                // Raising the exception here delivers it to subscribers through onError.
                if (it.hasErrors()) throw returnException(it)
                returnData(it)
            }
    }

    override fun returnData(response: Response<HeaderNavigationLinksQuery.Data>): List<Universe> {
        // The !! makes a response without data fail the stream with a NullPointerException.
        val universes = response.data!!.headerNavigationLinks
        return universes.map {
            // The fields are passed to Universe positionally in the order label, target, type,
            // url, so they must match that constructor's parameter order.
            return@map Universe(
                it.label,
                it.target,
                it.type,
                it.url,
            )
        }
    }

    override fun returnException(response: Response<HeaderNavigationLinksQuery.Data>): Throwable {
        // When errors exist, only the first message is wrapped in the Exception.
        val errorMessage = response.errors?.get(0)?.message
        return Exception(errorMessage)
    }
}
