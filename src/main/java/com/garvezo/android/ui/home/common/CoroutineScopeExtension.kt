package com.garvezo.android.ui.home.common

/**
 * Cookie value prefix; the session id is appended directly after it.
 */
const val SESSION_URL_PARAMETER = "ssession="

const val COOKIE_URL_PARAMETER = "cookie"

/**
 * The shop's domain: only its hosts and itself receive the session cookie.
 */
const val SHOP_DOMAIN = "shop.example"
