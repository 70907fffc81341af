/*
 * Packs the same Config device values into a GraphQL DeviceInput, with the OS fixed to ANDROID in
 * both os and osInput.
 */
package com.garvezo.data.network.ws.utils

import com.apollographql.apollo.api.Input
import com.garvezo.android.type.DeviceInput
import com.garvezo.android.type.OsEnum

/**
 * Session, member and Wi-Fi values are not included here.
 */
fun Config.createDeviceInput(): DeviceInput = DeviceInput.builder()
    .deviceId(deviceId)
    .screenType(screenType)
    .screenWidth(screenWidth)
    .screenHeight(screenHeight)
    .osInput(Input.optional(OsEnum.ANDROID))
    .os(OsEnum.ANDROID)
    .versionApp(versionApp)
    .versionOs(versionOs)
    .deviceModel(deviceName)
    .locale(locale).build()
