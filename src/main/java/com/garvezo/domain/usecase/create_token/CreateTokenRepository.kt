/*
 * Defines the source that fetches CreateTokenFromSessionId data of a MemberJwtResponse for one
 * session id.
 */
package com.garvezo.domain.usecase.create_token

import com.garvezo.domain.model.MemberJwtResponse

import io.reactivex.Observable

interface CreateTokenRepository {
    fun request(sessionId: String): Observable<MemberJwtResponse.Data.CreateTokenFromSessionId>
}
