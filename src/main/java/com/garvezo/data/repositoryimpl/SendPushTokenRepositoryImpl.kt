/*
 * Sends the push opt-in flag, passed as a String, and the push token to the REST service,
 * returning setOptinPush's Completable as is with no mapping or error conversion.
 */
package com.garvezo.data.repositoryimpl

import com.garvezo.data.network.ws.BZCRetrofitClient
import com.garvezo.data.network.ws.utils.Services
import com.garvezo.domain.usecase.send_push.SendPushTokenRepository

import io.reactivex.Completable

class SendPushTokenRepositoryImpl : SendPushTokenRepository{

    override fun request(isPushEnabled: String, pushToken: String): Completable {

        return BZCRetrofitClient.instance.create(Services::class.java)
            .setOptinPush(isPushEnabled, pushToken)
    }
}
