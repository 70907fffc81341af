/*
 * Loads the slider for a given universe with a GraphQL query and maps it to a SliderUniverse. The
 * query goes through the shared Apollo client as a watcher, so the Observable can emit again
 * whenever the watched cached data changes instead of completing after one reply. Each emission is
 * checked for errors and then converted by sliderUniverseFromData.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.SliderByUniverseQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.sliderUniverseFromData
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.SliderUniverse
import com.garvezo.domain.usecase.home.slider.SliderUniverseRepository
import io.reactivex.Observable

class SliderUniverseRepositoryImpl : SliderUniverseRepository, RepositoryContract<SliderUniverse, SliderByUniverseQuery.Data> {
    override fun request(universe: String): Observable<SliderUniverse> {
        return Rx2Apollo.from(
            BZCApolloClient.instance
                .query(QueryAdapter.queryGetSliderByUniverse(universe).build())
                .watcher()
        )
            .map {
                if (it.hasErrors()) throw returnException(it)
                returnData(it)
            }
    }

    override fun returnData(response: Response<SliderByUniverseQuery.Data>): SliderUniverse? {
        // data!! throws when the response carries no data, ending the stream with an error.
        return response.data!!.sliderUniverseFromData()
    }

    override fun returnException(response: Response<SliderByUniverseQuery.Data>): Throwable {
        return Exception(response.errors?.get(0)?.message)
    }
}
