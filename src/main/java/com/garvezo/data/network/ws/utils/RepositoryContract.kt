/*
 * Turns a Retrofit Response of type G into either a T result or a Throwable.
 */
package com.garvezo.data.network.ws.utils

import retrofit2.Response

interface RepositoryContract<T, G> {

    fun returnData(response: Response<G>): T

    fun returnException(response: Response<G>): Throwable
}
