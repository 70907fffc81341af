/*
 * Forwards the reset-password arguments unchanged to the repository. It turns the resulting
 * Completable into an Observable of SuccessResponse with toSuccessResponse, so callers observe the
 * same response type as other completion-only use cases.
 */
package com.garvezo.domain.usecase.account.resetpassword

import com.garvezo.domain.usecase.utils.SuccessResponse
import com.garvezo.domain.usecase.utils.toSuccessResponse

import io.reactivex.Observable

class ResetPasswordUseCase(
    private var resetPasswordRepository: ResetPasswordRepository
) {

    fun execute(
        token: String,
        memberId: String,
        password: String
    ): Observable<SuccessResponse> {
        return resetPasswordRepository.request(
            token = token,
            memberId = memberId,
            password = password
        ).toSuccessResponse()
    }

}
