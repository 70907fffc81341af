/*
 * Mirrors a nested response shape, data then createTokenFromSessionId, where every level may be
 * null.
 */
package com.garvezo.domain.model

import com.garvezo.domain.model.member.GraphqlMemberFragment

data class MemberJwtResponse(
    val data: Data?
) {
    data class Data(
        val createTokenFromSessionId: CreateTokenFromSessionId?
    ) {
        /**
         * Carries the issued JWT, its member fragment and session id.
         */
        data class CreateTokenFromSessionId(
            val jwt: String?,
            val member: GraphqlMemberFragment?,
            val sessionId: String?
        )
    }
}
