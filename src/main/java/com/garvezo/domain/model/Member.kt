/*
 * Holds one member's identity, credentials and profile fields; partner offers default to accepted.
 */
package com.garvezo.domain.model

data class Member(
    val lastName: String,
    val firstName: String,
    val email: String,
    val password: String,
    val birthDate: String,
    val civility: String,
    val partnerOffers: Boolean = true
)
