/*
 * Requests token data for a session id from CreateTokenRepository and wraps the stream with
 * toValueResponse.
 */
package com.garvezo.domain.usecase.create_token

import com.garvezo.domain.model.MemberJwtResponse
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class CreateTokenUseCase(private val createTokenRepository: CreateTokenRepository) {
    /**
     * The session id passes through unchanged, and any validation is left to the repository and to
     * the toValueResponse conversion.
     */
    fun execute(sessionId: String): Observable<ValueResponse<MemberJwtResponse.Data.CreateTokenFromSessionId>> =
        createTokenRepository.request(sessionId).toValueResponse()
}
