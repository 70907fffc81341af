/*
 * Fetches the current basket with a GraphQL query and maps it to the domain Basket. The query is
 * wrapped as a watcher, so the Observable stays open and can emit again when the cached result
 * changes. Each emission first passes the error check.
 */
package com.garvezo.data.repositoryimpl.basket

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.GetBasketQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.toBasket
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.basket.comon.BasketResponseFragment.Data.Basket
import com.garvezo.domain.usecase.basket.GetBasketRepository
import io.reactivex.Observable

class GetBasketRepositoryImpl : GetBasketRepository,
    RepositoryContract<Basket, GetBasketQuery.Data> {
    override fun request(): Observable<Basket> {
        return Rx2Apollo.from(
            BZCApolloClient.instance
                .query(QueryAdapter.queryGetBasket().build())
                .watcher()
        )
            .map {
                if (it.hasErrors()) throw returnException(it)
                returnData(it)
            }
    }

    override fun returnData(response: Response<GetBasketQuery.Data>): Basket? {
        // Here toBasket is applied to the whole query data rather than to a nested mutation field.
        return response.data?.toBasket()
    }

    override fun returnException(response: Response<GetBasketQuery.Data>): Throwable {
        // first() takes the first error; the result is a plain Throwable, not an Exception.
        return Throwable(response.errors?.first()?.message)
    }
}
