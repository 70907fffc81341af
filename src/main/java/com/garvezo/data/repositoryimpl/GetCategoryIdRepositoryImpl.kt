/*
 * Loads the categories of a sale by id with the get-sale-by-id GraphQL query and maps them to
 * domain Category objects. request watches the query through Apollo, so the Observable may emit
 * again when the cache updates. An emission with errors is thrown from returnException; otherwise
 * returnData extracts the category list through categoriesFromData.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.GetSaleByIdQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.categoriesFromData
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.Category
import com.garvezo.domain.usecase.products.category.GetCategoryIdRepository

import io.reactivex.Observable

class GetCategoryIdRepositoryImpl: GetCategoryIdRepository,
    RepositoryContract<List<Category>, GetSaleByIdQuery.Data> {
    override fun request(id:String): Observable<List<Category>> {
        return QueryAdapter.queryCategories(id = id).let { query ->
            Rx2Apollo
                .from(BZCApolloClient.instance.query(query.build()).watcher())
                .map { response ->
                    if (response.hasErrors()) throw returnException(response)
                    else returnData(response)
                }
        }
    }

    override fun returnData(response: Response<GetSaleByIdQuery.Data>): List<Category>? =
        response.data?.categoriesFromData()
    /**
     * Only the first GraphQL error's message is kept.
     */
    override fun returnException(response: Response<GetSaleByIdQuery.Data>): Throwable =
        Exception(response.errors?.get(0)?.message)
}
