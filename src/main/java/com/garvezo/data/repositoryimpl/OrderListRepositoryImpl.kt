/*
 * Fetches the order list over the REST client and maps each HTTP response to a domain OrderList.
 * request sends 2xx responses to returnData and throws the Throwable built by returnException for
 * the rest, so RxJava reports it through onError.
 */
package com.garvezo.data.repositoryimpl

import com.garvezo.data.network.ws.BZCRetrofitClient
import com.garvezo.data.network.ws.dto.OrderListData
import com.garvezo.data.network.ws.utils.RepositoryContract
import com.garvezo.data.network.ws.utils.Services
import com.garvezo.data.network.ws.utils.toDomain
import com.garvezo.domain.model.OrderList
import com.garvezo.domain.usecase.order_list.OrderListRepository

import io.reactivex.Observable

import retrofit2.Response

class OrderListRepositoryImpl : RepositoryContract<OrderList, OrderListData>, OrderListRepository {
    override fun request(orderYearSelected: String): Observable<OrderList> {

        return BZCRetrofitClient.instance.create(Services::class.java).getOrder().map { response ->
            if (response.isSuccessful){
                returnData(response)
            } else {
                throw returnException(response)
            }
        }
    }

    /**
     * A 2xx response without a body makes the !! throw inside map, which also ends the stream with
     * an error.
     */
    override fun returnData(response: Response<OrderListData>): OrderList {

     return response.body()!!.toDomain()

    }

    override fun returnException(response: Response<OrderListData>): Throwable {
        return (Exception(response.message()))
    }
}
