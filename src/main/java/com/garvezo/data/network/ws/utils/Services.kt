/*
 * Declares the Retrofit HTTP endpoints: two GET calls whose Rx Observables emit the raw Response
 * so callers can check the status, and one push opt-in call returned as a Completable.
 */
package com.garvezo.data.network.ws.utils

import com.garvezo.data.network.ws.dto.BackgroundData
import com.garvezo.data.network.ws.dto.OrderListData

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface Services {
    @GET("/home/loginbackground")
    fun backgroundAsync(): Observable<Response<BackgroundData>>

    @GET("/account/orderList")
    fun getOrder(): Observable<Response<OrderListData>>

    @GET("/account/push")
    fun setOptinPush(@Query("sPushEnabled") isPushEnabled: String, @Query("sPushToken") pushToken: String) : Completable

}
