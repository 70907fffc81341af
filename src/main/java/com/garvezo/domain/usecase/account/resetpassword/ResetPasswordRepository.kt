/*
 * Submits a token, member id and new password, and reports only completion or error.
 */
package com.garvezo.domain.usecase.account.resetpassword

import io.reactivex.Completable

interface ResetPasswordRepository {

    fun request(
        token: String,
        memberId: String,
        password: String
    ): Completable

}
