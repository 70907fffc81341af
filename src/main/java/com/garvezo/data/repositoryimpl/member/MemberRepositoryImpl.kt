/*
 * Loads the current member through the shared Apollo client as an Observable of
 * GraphqlMemberFragment, following the same error-then-data path as the A/B test repository
 * through RepositoryContract.
 */
package com.garvezo.data.repositoryimpl.member

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.GetMemberQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.toMemberGraphql
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.member.GraphqlMemberFragment
import com.garvezo.domain.usecase.member.MemberRepository

import io.reactivex.Observable

class MemberRepositoryImpl : MemberRepository,
    RepositoryContract<GraphqlMemberFragment, GetMemberQuery.Data> {
    override fun request(): Observable<GraphqlMemberFragment> {

        return Rx2Apollo.from(
            BZCApolloClient.instance
                .query(QueryAdapter.queryGetMember().build())
                .watcher()
        ).flatMap {
            if (it.hasErrors()) throw returnException(it)
            // A response with no data or no member emits nothing for that response instead of an
            // error, and the stream stays open for later ones.
            returnData(it)?.let { data -> Observable.just(data) } ?: Observable.empty<GraphqlMemberFragment>()
        }
    }

    override fun returnData(response: Response<GetMemberQuery.Data>): GraphqlMemberFragment? {
        return response.data?.member?.toMemberGraphql()
    }

    /**
     * Only the first error's message is kept, wrapped in Exception here rather than a plain
     * Throwable.
     */
    override fun returnException(response: Response<GetMemberQuery.Data>): Throwable =
        Exception(response.errors?.get(0)?.message)
}
