/*
 * Loads a sale and one page of its products for the given id, page token, page size, sort key and
 * filter map. It then maps the result to a domain Sale. Every watcher response is checked for
 * GraphQL errors first. Only error-free responses reach returnData, and an error ends the
 * Observable.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.GetSaleAndProductByIdQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.saleFromData
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.network.graphql.utils.exception.NoDataException
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.Sale
import com.garvezo.domain.usecase.products.list.GetSaleAndProductsRepository

import io.reactivex.Observable

class GetSaleAndProductsRepositoryImpl : GetSaleAndProductsRepository,
    RepositoryContract<Sale, GetSaleAndProductByIdQuery.Data> {
    override fun request(
        id: String,
        pagination: String,
        numberOfItems: Int,
        sortEnum: String,
        filter: Map<String, List<String>>
    ): Observable<Sale> {
        // The five arguments go to the adapter in this fixed order; swapping pagination and
        // sortEnum would still compile because both are strings.
        val query =
            QueryAdapter.querySaleAndItem(id, pagination, numberOfItems, sortEnum, filter)
        return Rx2Apollo.from(BZCApolloClient.instance.query(query.build()).watcher())
            .map {
                // Errors win over data, so a paged response with errors yields no Sale.
                if (it.hasErrors()) throw returnException(it)
                returnData(it)
            }
    }

    @Throws(NoDataException::class)
    override fun returnData(response: Response<GetSaleAndProductByIdQuery.Data>): Sale? {
        // A response without data short-circuits to null before saleFromData runs.
        return response.data?.saleFromData()
    }

    override fun returnException(response: Response<GetSaleAndProductByIdQuery.Data>): Throwable {
        return Exception(response.errors?.get(0)?.message)
    }
}
