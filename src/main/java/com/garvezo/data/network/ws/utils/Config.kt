/*
 * Collects the device, session and locale values sent with each request. Every property except the
 * two constructor fields is a getter, so each read reflects current preferences, locale, display
 * and network state rather than a snapshot. The companion constants are the query parameter names
 * that constructBZCUrl pairs with these values.
 */
package com.garvezo.data.network.ws.utils

import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.util.DisplayMetrics

import com.garvezo.data.locale.BZCPrefsManager
import com.garvezo.data.network.graphql.R

import java.util.Locale

/**
 * Config class for [ClientHttp].
 *
 * @param resources for get [DisplayMetrics] data.
 * @param connectivity - system service to determine the type of network connection.
 */
class Config(
    var resources: Resources,
    var connectivity: ConnectivityManager
) {

    companion object {

        /**
         * Serves both as a parameter name and as the value of os.
         */
        const val ANDROID = "android"

        const val MEMBER_ID = "iMembreId"
        const val LOCALE = "locale"
        const val VERSION_APP = "versionApp"
        const val VERSION_OS = "versionOs"
        const val DEVICE_NAME = "tel"
        const val OS = "os"
        const val DEVICE_ID = "device_id"
        const val SCREEN_HEIGHT = "screen_height"
        const val SCREEN_WIDTH = "screen_width"
        const val SCREEN_TYPE = "screen_type"
        const val IS_WIFI = "bIsWifi"
        const val SESSION_ID_V1 = "sSessionId"
    }

    /**
     * Built with Locale.toString, so it takes a form like fr_FR.
     */
    val locale: String
        get() = Locale.getDefault().toString()

    /**
     * Read from BZCPrefsManager on each access; it can be null.
     */
    val sessionId: String?
        get() = BZCPrefsManager.sessionId

    val memberId: String
        get() = BZCPrefsManager.getMemberId().toString()

    /**
     * Height and width are in pixels, taken from the current DisplayMetrics.
     */
    val screenHeight: String
        get() = displayMetrics.heightPixels.toString()

    val screenWidth: String
        get() = displayMetrics.widthPixels.toString()

    /**
     * Read from a string resource, so it can differ by resource qualifier.
     */
    val screenType: String
        get() = resources.getString(R.string.screen_type)

    /**
     * False both when there is no active network and when the active one is not Wi-Fi.
     */
    val isWifi: Boolean
        get() = connectivity.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI

    /**
     * Model first, then manufacturer, joined by one space.
     */
    val deviceName: String
        get() = "${Build.MODEL} ${Build.MANUFACTURER}"

    val deviceId: String
        get() = Build.DEVICE

    val os: String
        get() = ANDROID

    /**
     * A fixed literal, not read from the package info.
     */
    val versionApp: String
        get() = "5.5.1"

    /**
     * The SDK level as text, for example 29.
     */
    val versionOs: String
        get() = Build.VERSION.SDK_INT.toString()

    private val displayMetrics: DisplayMetrics
        get() = resources.displayMetrics
}
