/*
 * Fetches a background image URL over REST through the Retrofit Services interface. request
 * creates the service from the shared Retrofit client on every call and then maps each HTTP
 * response. A non-2xx status becomes an exception carrying the status message, and a successful
 * one yields the payload's urlImage.
 */
package com.garvezo.data.repositoryimpl

import com.garvezo.data.network.ws.BZCRetrofitClient
import com.garvezo.data.network.ws.dto.BackgroundData
import com.garvezo.data.network.ws.utils.RepositoryContract
import com.garvezo.data.network.ws.utils.Services
import com.garvezo.domain.usecase.background.GetBackgroundRepository

import io.reactivex.Observable

import retrofit2.Response

class GetBackgroundRepositoryImpl: GetBackgroundRepository,
    RepositoryContract<String, BackgroundData> {
    override fun request(): Observable<String> {
        return BZCRetrofitClient
            .instance
            .create(Services::class.java)
            .backgroundAsync()
            .map { response ->
                if (!response.isSuccessful) throw returnException(response)
                else returnData(response)
            }
    }

    /**
     * A successful response with no body throws at the !!.
     */
    override fun returnData(response: Response<BackgroundData>): String =
        response.body()!!.data.payload.urlImage
    override fun returnException(response: Response<BackgroundData>): Throwable = Exception(response.message())
}
