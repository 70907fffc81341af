/*
 * Sends a password change for a member as a GraphQL mutation on the shared Apollo client and
 * exposes the call as a Completable.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.utils.MutationAdapter
import com.garvezo.data.network.graphql.utils.toCompletable
import com.garvezo.domain.usecase.account.resetpassword.ResetPasswordRepository

import io.reactivex.Completable

class ResetPasswordRepositoryImpl : ResetPasswordRepository {

    override fun request(token: String, memberId: String, password: String): Completable {
        // All three arguments are Strings, so their order must match mutationPassword's
        // parameters.
        return Rx2Apollo.from(
            BZCApolloClient.instance.mutate(MutationAdapter.mutationPassword(token, memberId, password).build())
        ).toCompletable()
    }

}
