/*
 * Removes a product from the basket through a GraphQL mutation and returns the updated basket. The
 * mutation is built from the product id and sent on the shared Apollo client. A response with
 * GraphQL errors becomes an Exception carrying the first message. Otherwise the
 * deleteBasketProduct payload is converted by the shared toBasket mapper.
 */
package com.garvezo.data.repositoryimpl.basket

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.DeleteBasketProductMutation
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.toBasket
import com.garvezo.data.network.graphql.utils.MutationAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.basket.comon.BasketResponseFragment.Data.Basket
import com.garvezo.domain.usecase.basket.DeleteProductBasketRepository
import io.reactivex.Observable

class DeleteProductBasketRepositoryImpl : DeleteProductBasketRepository,
    RepositoryContract<Basket, DeleteBasketProductMutation.Data> {
    override fun request(productId: String): Observable<Basket> {
        return Rx2Apollo.from(
            BZCApolloClient.instance
                .mutate(MutationAdapter.mutationDeleteProductFromBasket(productId).build())
        )
            .map {
                if (it.hasErrors()) throw returnException(it)
                returnData(it)
            }
    }

    override fun returnData(response: Response<DeleteBasketProductMutation.Data>): Basket? {
        // Returns null when data or deleteBasketProduct is missing; RxJava rejects a null from
        // map, and the stream ends with an error.
        return response.data?.deleteBasketProduct?.toBasket()
    }

    override fun returnException(response: Response<DeleteBasketProductMutation.Data>): Throwable {
        return Exception(response.errors?.get(0)?.message)
    }
}
