/*
 * Fetches products recommended for a given id and converts the response to SuggestionProduct
 * items, using the same itemsFromData mapper name as the last-seen repository. The request goes
 * through a cache watcher. A response with errors becomes an exception that ends the stream, and
 * any other response is mapped by returnData.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.RecommendedProductsQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.itemsFromData
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.SuggestionProduct
import com.garvezo.domain.usecase.recommended_product.RecommendedProductsRepository

import io.reactivex.Observable

class GetRecommendedProductsRepositoryImpl : RecommendedProductsRepository,
    RepositoryContract<List<SuggestionProduct>, RecommendedProductsQuery.Data> {
    override fun request(id: String): Observable<List<SuggestionProduct>> {
        val query = QueryAdapter.queryRecommendedProducts(id)
        // Because the source is a watcher, subscribers may receive several lists over time rather
        // than a single one.
        return Rx2Apollo.from(BZCApolloClient.instance.query(query.build()).watcher()).map {
            if (it.hasErrors()) throw returnException(it)
            returnData(it)
        }
    }

    override fun returnData(response: Response<RecommendedProductsQuery.Data>): List<SuggestionProduct>? {
        // Data is asserted non-null, so a response with neither errors nor data ends the stream
        // with a NullPointerException.
        return response.data!!.itemsFromData()
    }

    override fun returnException(response: Response<RecommendedProductsQuery.Data>): Throwable {
        // The message comes only from the first error entry in the response.
        val error = response.errors?.get(0)?.message
        return Exception(error)
    }
}
