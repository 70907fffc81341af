/*
 * Loads sales for a universe through a GraphQL query and maps each response to a domain
 * SaleUniverse. request builds the query from its five arguments and watches it on the shared
 * Apollo client. In map, error-free responses go to returnData, and otherwise the Throwable from
 * returnException is thrown and delivered as onError.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.SaleByUniverseQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.saleUniverseFromData
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.SaleUniverse
import com.garvezo.domain.usecase.home.sale.SaleUniverseRepository

import io.reactivex.Observable

class SaleUniverseRepositoryImpl : RepositoryContract<SaleUniverse, SaleByUniverseQuery.Data>, SaleUniverseRepository {

    override fun request(universe: String, date: String, newSalesOnly: Boolean, pagination: String, numberOfElement: Int) : Observable<SaleUniverse> {

        val query = QueryAdapter.queryGetSaleByUniverse(universe, date, newSalesOnly, pagination, numberOfElement)

        // watcher() keeps the stream open and can emit again when the cached result of this query
        // changes, so subscribers may receive more than one SaleUniverse.
        return Rx2Apollo.from(BZCApolloClient.instance.query(query.build()).watcher()).map { response ->
            if (!response.hasErrors()) {
                returnData(response)
            } else {
                throw returnException(response)
            }
        }
    }

    override fun returnData(response: Response<SaleByUniverseQuery.Data>) : SaleUniverse {
        return response.data!!.saleUniverseFromData()
    }

    override fun returnException(response: Response<SaleByUniverseQuery.Data>) : Throwable {
        return Exception(response.errors?.get(0)?.message)
    }

}
