/*
 * Requests one product together with its sale, narrowed by a filter map, and maps the GraphQL
 * result to a ProductAndSaleById. request pairs productId with saleId in one query. The
 * watcher-backed Observable sends each response through the error check and then through
 * returnData, so a response with errors never reaches the mapping step.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.GetProductAndSaleByIdQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.productFromData
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.product.product_detail.ProductAndSaleById
import com.garvezo.domain.usecase.product.GetProductRepository

import io.reactivex.Observable

class GetProductRepositoryImpl : GetProductRepository,
    RepositoryContract<ProductAndSaleById, GetProductAndSaleByIdQuery.Data> {
    override fun request(
        productId: String,
        saleId: String,
        filter: Map<String, List<String>>
    ): Observable<ProductAndSaleById> {
        // Arguments are passed positionally, so productId must come before saleId to match the
        // adapter's order.
        val query = QueryAdapter.queryProductAndSale(productId, saleId, filter)
        return Rx2Apollo.from(BZCApolloClient.instance.query(query.build()).watcher())
            .map {
                // The error check runs before mapping, so partial data that arrives alongside
                // errors is discarded.
                if (it.hasErrors()) throw returnException(it)
                returnData(it)
            }
    }

    override fun returnData(response: Response<GetProductAndSaleByIdQuery.Data>): ProductAndSaleById? {
        // Yields null when the response has no data; RxJava 2 map then fails the stream with a
        // NullPointerException.
        return response.data?.productFromData()
    }

    override fun returnException(response: Response<GetProductAndSaleByIdQuery.Data>): Throwable {
        // The Exception carries only the first error's message text, which may itself be null.
        return Exception(response.errors?.get(0)?.message)
    }
}
