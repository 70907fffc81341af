package com.garvezo.android.ui.home.common

/**
 * Cookie value prefix; the session id is appended directly after it.
 */
const val SESSION_URL_PARAMETER = "ssession="

const val COOKIE_URL_PARAMETER = "cookie"
