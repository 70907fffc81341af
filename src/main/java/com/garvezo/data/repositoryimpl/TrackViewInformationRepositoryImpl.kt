/*
 * Sends a list of page-view records to the server as one GraphQL mutation and reports only success
 * or failure. The whole list goes to the mutation builder, and toCompletable drops the response
 * payload.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.utils.MutationAdapter
import com.garvezo.data.network.graphql.utils.toCompletable
import com.garvezo.domain.model.InfoPage
import com.garvezo.domain.usecase.tracking.TrackViewInformationRepository
import io.reactivex.Completable

class TrackViewInformationRepositoryImpl : TrackViewInformationRepository {
    override fun request(infos: List<InfoPage>): Completable =
        infos.let { pages ->
            Rx2Apollo.from(BZCApolloClient.instance.mutate(MutationAdapter.mutationTrackViewInformation(pages).build()))
                .toCompletable()
        }
}
