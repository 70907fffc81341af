/*
 * Sign-up reply holding account id, session id, jwt and email.
 */
package com.garvezo.domain.model

data class SignUpResponse (
    val id: Int,
    val sessionId: String,
    val jwt: String,
    val email: String
)
