/*
 * Defines the account-closing call, which, as a Completable, signals only completion or error.
 */
package com.garvezo.domain.usecase.close_account

import io.reactivex.Completable

interface CloseAccountRepository {
    fun request(memberId: String): Completable
}
