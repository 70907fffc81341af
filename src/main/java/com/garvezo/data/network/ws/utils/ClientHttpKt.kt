/*
 * Appends the fixed set of Config query parameters to a URL builder, and makes sure a base URL
 * ends with a slash.
 */
package com.garvezo.data.network.ws.utils

import okhttp3.HttpUrl

fun HttpUrl.Builder.constructBZCUrl(
    configFile: Config
): HttpUrl.Builder = apply {
    // The session id is nullable; a null value adds the parameter name with no value.
    addQueryParameter(Config.SESSION_ID_V1, configFile.sessionId)
    addQueryParameter(Config.MEMBER_ID, configFile.memberId)
    addQueryParameter(Config.VERSION_APP, configFile.versionApp)
    addQueryParameter(Config.VERSION_OS, configFile.versionOs)
    addQueryParameter(Config.DEVICE_NAME, configFile.deviceName)
    addQueryParameter(Config.OS, configFile.os)
    addQueryParameter(Config.DEVICE_ID, configFile.deviceId)
    // The name and the value are both the ANDROID constant.
    addQueryParameter(Config.ANDROID, Config.ANDROID)
    addQueryParameter(Config.SCREEN_HEIGHT, configFile.screenHeight)
    addQueryParameter(Config.SCREEN_WIDTH, configFile.screenWidth)
    addQueryParameter(Config.SCREEN_TYPE, configFile.screenType)
    // Sent as the text true or false.
    addQueryParameter(Config.IS_WIFI, configFile.isWifi.toString())
    addQueryParameter(Config.LOCALE, configFile.locale)
}

/**
 * Example: a base URL ending in api becomes api/, while one already ending in a slash is kept as
 * it is.
 */
fun String.correctUrl(): String = if (endsWith("/")) this else "$this/"
