/*
 * Sends the close-account GraphQL mutation for a member id through the shared Apollo client. It
 * returns the result as a Completable, so callers only learn whether the call completed or failed.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.utils.toCompletable
import com.garvezo.data.network.graphql.utils.MutationAdapter
import com.garvezo.domain.usecase.close_account.CloseAccountRepository

import io.reactivex.Completable

class CloseAccountRepositoryImpl : CloseAccountRepository {
    override fun request(memberId: String): Completable {
        return MutationAdapter.mutationCloseAccount(memberId).let { mutation ->
            Rx2Apollo
                .from(BZCApolloClient.instance.mutate(mutation.build()))
                .toCompletable()
        }
    }
}
