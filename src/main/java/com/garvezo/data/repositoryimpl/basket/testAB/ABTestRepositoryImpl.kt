/*
 * Fetches an A/B test version for a test name and device id through the shared Apollo client and
 * exposes it as an RxJava Observable. For each watched response, request either raises the error
 * built by returnException or maps the data with returnData, which fill the RepositoryContract
 * shared with the member repository.
 */
package com.garvezo.data.repositoryimpl.basket.testAB

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.ABTestQuery
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.toAbTestVersion
import com.garvezo.data.network.graphql.utils.QueryAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.basket.testAB.ABTestVersion
import com.garvezo.domain.usecase.basket.testAB.ABTestRepository

import io.reactivex.Observable

class ABTestRepositoryImpl : ABTestRepository,
    RepositoryContract<ABTestVersion.Data.AbTest, ABTestQuery.Data> {

    override fun request(abTestName: String, deviceId: String): Observable<ABTestVersion
    .Data.AbTest> {

        return Rx2Apollo.from(
            BZCApolloClient.instance
                .query(
                    QueryAdapter.queryGetABTest(
                        abTestName,
                        deviceId
                    ).build()
                )
                .watcher()
        )
            .flatMap {
                // Throwing inside flatMap makes RxJava send the Throwable to onError and end the
                // stream, so data from an errored response never reaches subscribers.
                if (it.hasErrors()) throw returnException(it)
                val data = returnData(it)
                if (data != null) Observable.just(data)
                else Observable.empty<ABTestVersion.Data.AbTest>()
            }
    }

    override fun returnData(response: Response<ABTestQuery.Data>): ABTestVersion.Data.AbTest? {
        return response.data?.toAbTestVersion()
    }

    override fun returnException(response: Response<ABTestQuery.Data>): Throwable {
        // hasErrors was true, so first() finds an element; its message may still be null.
        return Throwable(response.errors?.first()?.message)
    }
}
