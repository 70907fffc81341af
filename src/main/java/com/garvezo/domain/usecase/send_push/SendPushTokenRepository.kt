package com.garvezo.domain.usecase.send_push

import io.reactivex.Completable

/**
 * Contract for use case dependency
 */
interface SendPushTokenRepository {
    /**
     * isPushEnabled is a String here; SendPushUseCase forwards it unchanged.
     */
    fun request(isPushEnabled: String, pushToken: String): Completable
}
