/*
 * Records user behavior on an rgpd screen: the device, screen, tablet flag and app version, plus
 * which options were checked and which buttons were pressed, completing with no value.
 */
package com.garvezo.domain.usecase.rgpd

import io.reactivex.Completable

interface RegisterUserBehaviorRepository {
    fun request(
        deviceId: String,
        rgpdScreen: String,
        isTablet: Boolean,
        versionApp: String,
        isPvpPressed: Boolean,
        isSdkPerfChecked: Boolean,
        isSdkMarketChecked: Boolean,
        isBtnAcceptPressed: Boolean,
        isBtnCustomizePressed: Boolean,
        isBtnSubmitPressed: Boolean,
        isBtnDenyPressed: Boolean
    ): Completable
}
