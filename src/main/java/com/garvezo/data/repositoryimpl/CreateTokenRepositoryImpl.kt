/*
 * Exchanges a session id for a member token by running the create-token-from-session-id GraphQL
 * query and mapping the reply to a domain model. request wraps the query's watcher in an Rx
 * Observable rather than a single call, so the stream can emit again when Apollo's cached result
 * changes. Each emission is checked for errors, which are thrown; otherwise returnData converts
 * it.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.CreateTokenFromSessionIdQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.toMemberJwt
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.MemberJwtResponse
import com.garvezo.domain.usecase.create_token.CreateTokenRepository

import io.reactivex.Observable

class CreateTokenRepositoryImpl : CreateTokenRepository,
    RepositoryContract<MemberJwtResponse.Data.CreateTokenFromSessionId, CreateTokenFromSessionIdQuery.Data> {
    override fun request(sessionId: String): Observable<MemberJwtResponse.Data.CreateTokenFromSessionId> {
        return QueryAdapter.queryCreateTokenFromSessionId(sessionId).let { query ->
            Rx2Apollo
                .from(BZCApolloClient.instance.query(query.build()).watcher())
                .map { response ->
                    if (response.hasErrors()) throw returnException(response)
                    else returnData(response)
                }
        }
    }

    override fun returnData(response: Response<CreateTokenFromSessionIdQuery.Data>): MemberJwtResponse.Data.CreateTokenFromSessionId? =
        response.data?.toMemberJwt()

    /**
     * The exception carries only the first GraphQL error's message.
     */
    override fun returnException(response: Response<CreateTokenFromSessionIdQuery.Data>): Throwable =
        Exception(response.errors?.get(0)?.message)
}
