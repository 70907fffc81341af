/*
 * Sends the alert-product-availability GraphQL mutation for a sale id, product id and product
 * group id through Apollo's Rx wrapper. toCompletable reduces the reply to a Completable, so
 * callers only learn whether the call completed or failed and receive no data.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.utils.toCompletable
import com.garvezo.data.network.graphql.utils.MutationAdapter
import com.garvezo.domain.usecase.availability_product.AlertProductAvailabilityRepository

import io.reactivex.Completable

class AlertProductAvailabilityRepositoryImpl : AlertProductAvailabilityRepository {
    override fun request(saleId: String, productId: String, productGroupId: String): Completable {
        return MutationAdapter.mutationAlertProductAvailability(saleId, productId, productGroupId).let { mutation ->
            Rx2Apollo
                .from(BZCApolloClient.instance.mutate(mutation.build()))
                .toCompletable()
        }
    }
}
