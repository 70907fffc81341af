/*
 * Registers rgpd screen behavior by spreading an RgpdInfo into the repository's eleven arguments
 * and turning the returned Completable into an Observable of SuccessResponse.
 */
package com.garvezo.domain.usecase.rgpd

import com.garvezo.domain.model.RgpdInfo
import com.garvezo.domain.usecase.utils.SuccessResponse
import com.garvezo.domain.usecase.utils.toSuccessResponse

import io.reactivex.Observable

class RegisterUserBehaviorUseCase(private val registerUserBehaviorRepository: RegisterUserBehaviorRepository) {
    /**
     * Arguments are positional and the last seven are all Boolean, so swapping two of them still
     * compiles but records the wrong flags.
     */
    fun execute(info: RgpdInfo): Observable<SuccessResponse> =
        registerUserBehaviorRepository.request(
            info.deviceId,
            info.rgpdScreen,
            info.isTablet,
            info.versionApp,
            info.isPvpChecked,
            info.isSdkPerfChecked,
            info.isSdkMarketChecked,
            info.isBtnAcceptPressed,
            info.isBtnCustomizePressed,
            info.isBtnSubmitPressed,
            info.isBtnDenyPressed
        ).toSuccessResponse()
}
