/*
 * Adds a quantity of a product from a sale to the basket through a GraphQL mutation and returns an
 * AddToBasketResponse. request sends the mutation on the shared Apollo client. map rejects
 * responses that carry GraphQL errors and passes the rest to returnData, which applies the
 * toAddToBasket extension to the mutation's payload.
 */
package com.garvezo.data.repositoryimpl.basket

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.AddProductToBasketMutation
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.utils.MutationAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.basket.AddToBasketResponse
import com.garvezo.domain.usecase.basket.AddProductBasketRepository
import io.reactivex.Observable

class AddProductBasketRepositoryImpl : AddProductBasketRepository, RepositoryContract<AddToBasketResponse, AddProductToBasketMutation.Data> {
    override fun request(
        saleId: String,
        productId: String,
        quantity: Int
    ): Observable<AddToBasketResponse> {
        return Rx2Apollo.from(
            BZCApolloClient.instance
                .mutate(MutationAdapter.mutationAddProductToBasket(saleId, productId, quantity).build())
        )
            .map {
                if (it.hasErrors()) throw returnException(it)
                returnData(it)
            }
    }

    override fun returnData(response: Response<AddProductToBasketMutation.Data>): AddToBasketResponse? {
        // The ?. chain yields null when data or addProductToBasket is missing; RxJava does not
        // accept null from map, so that case ends the stream with a NullPointerException.
        return response.data?.addProductToBasket?.toAddToBasket()
    }

    override fun returnException(response: Response<AddProductToBasketMutation.Data>): Throwable {
        // The first error's message is wrapped in a plain Throwable, not an Exception, so handlers
        // that catch only Exception will not match it.
        return Throwable(response.errors?.first()?.message)
    }
}
