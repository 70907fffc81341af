/*
 * Closes a member's account through CloseAccountRepository and turns the resulting Completable
 * into an Observable of Response with toSuccessCloseResponse.
 */
package com.garvezo.domain.usecase.close_account

import com.garvezo.domain.usecase.utils.Response
import com.garvezo.domain.usecase.utils.toSuccessCloseResponse

import io.reactivex.Observable

class CloseAccountUseCase(private var closeAccountRepository: CloseAccountRepository) {
    fun execute(memberId: String): Observable<Response> {
        // memberId is forwarded as given.
        return closeAccountRepository.request(memberId).toSuccessCloseResponse()
    }
}
