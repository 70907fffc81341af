/*
 * Sets the quantity of one basket line through a GraphQL mutation and returns the updated basket.
 * The line is identified by basketProductId, and the quantity is passed on as given, with no range
 * check here. The response goes through the same error check and toBasket mapping as the delete
 * mutation.
 */
package com.garvezo.data.repositoryimpl.basket

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.SetBasketProductQuantityMutation
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.toBasket
import com.garvezo.data.network.graphql.utils.MutationAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.basket.comon.BasketResponseFragment.Data.Basket
import com.garvezo.domain.usecase.basket.SetProductQuantityBasketRepository
import io.reactivex.Observable

class SetProductQuantityBasketRepositoryImpl : SetProductQuantityBasketRepository,
    RepositoryContract<Basket, SetBasketProductQuantityMutation.Data> {
    override fun request(basketProductId: String, quantity: Int): Observable<Basket> {
        return Rx2Apollo.from(
            BZCApolloClient.instance
                .mutate(MutationAdapter.mutationSetQuantityProductBasket(basketProductId, quantity).build())
        )
            .map {
                if (it.hasErrors()) throw returnException(it)
                returnData(it)
            }
    }

    override fun returnData(response: Response<SetBasketProductQuantityMutation.Data>): Basket? {
        // A missing setBasketProductQuantity field yields null, which RxJava's map does not
        // accept, so the stream ends with an error.
        return response.data?.setBasketProductQuantity?.toBasket()

    }

    override fun returnException(response: Response<SetBasketProductQuantityMutation.Data>): Throwable {
        // get(0) keeps only the first GraphQL error's message.
        return Exception(response.errors?.get(0)?.message)
    }
}
