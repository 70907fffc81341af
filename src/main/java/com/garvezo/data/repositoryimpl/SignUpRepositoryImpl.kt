/*
 * Registers a new member through a GraphQL mutation and turns the server's reply into a
 * SignUpResponse. request builds the mutation from the context and member, sends it through the
 * shared Apollo client and wraps the call as an RxJava Observable. Each response is checked for
 * GraphQL errors before returnData maps it, so an error reply ends the stream with onError.
 */
package com.garvezo.data.repositoryimpl

import android.content.Context
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.RegisterMemberMutation
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.utils.MutationAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.Member
import com.garvezo.domain.model.SignUpResponse
import com.garvezo.domain.usecase.sign_up.SignUpRepository
import io.reactivex.Observable

class SignUpRepositoryImpl : SignUpRepository, RepositoryContract<SignUpResponse, RegisterMemberMutation.Data> {
    override fun request(
        context: Context,
        member: Member
    ): Observable<SignUpResponse> {
        return Rx2Apollo.from(BZCApolloClient.instance.mutate(MutationAdapter.mutationRegisterMember(context, member).build()))
            .map { response ->
                if (response.hasErrors()) throw returnException(response)
                returnData(response)
            }

    }

    /**
     * The !! on registerMember and on sessionId throws a NullPointerException when either is
     * absent, which inside map ends the stream with an error; the member id is converted with
     * toInt.
     */
    override fun returnData(response: Response<RegisterMemberMutation.Data>): SignUpResponse? {
        return response.data?.registerMember!!.let {
            SignUpResponse(
                id = it.member.id.toInt(),
                sessionId = it.sessionId!!,
                jwt = it.jwt,
                email = it.member.email
            )
        }
    }


    /**
     * Only the first GraphQL error's message is kept; a null errors list gives an Exception with a
     * null message.
     */
    override fun returnException(response: Response<RegisterMemberMutation.Data>): Throwable {
        return Exception(response.errors?.get(0)?.message)
    }
}
