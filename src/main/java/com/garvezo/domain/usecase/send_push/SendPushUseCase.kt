/*
 * Sends the push-enabled flag and push token through the repository, and reports the completion as
 * a loading response followed by a success or an error response.
 */
package com.garvezo.domain.usecase.send_push

import com.garvezo.domain.usecase.utils.SuccessResponse
import com.garvezo.domain.usecase.utils.toSuccessResponse
import io.reactivex.Observable

class SendPushUseCase(private val sendPushRepository: SendPushTokenRepository) {

    fun execute(isPushEnabled: String, pushToken: String): Observable<SuccessResponse> {
        return sendPushRepository.request(isPushEnabled, pushToken).toSuccessResponse()
    }
}
