/*
 * Mutable record of one device's consent-screen state: checkbox and button flags default to false,
 * while device id, screen, app version and tablet flag are required.
 */
package com.garvezo.domain.model

data class RgpdInfo(
    var deviceId: String,
    var isSdkPerfChecked: Boolean = false,
    var isSdkMarketChecked: Boolean = false,
    var isBtnCustomizePressed: Boolean = false,
    var isBtnAcceptPressed: Boolean = false,
    var isBtnDenyPressed: Boolean = false,
    var isBtnSubmitPressed: Boolean = false,
    var isPvpChecked: Boolean = false,
    var rgpdScreen: String,
    var versionApp: String,
    var isTablet: Boolean
)
