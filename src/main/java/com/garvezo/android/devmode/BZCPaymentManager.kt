/*
 * Picks the payment URL: the custom URL replaces the retrieved one only while the override flag is
 * on.
 */
package com.garvezo.android.devmode

class BZCPaymentManager{
    var isOverridePaymentEnabled = false
    var isSkipPaymentEnabled = false

    var urlPaymentCustom = "https://tun-49-front.pp.shop.example/v3/tunnel/recap/?idSession="

    fun getPaymentUrl(retrievedUrl: String): String {
        return if (isOverridePaymentEnabled) urlPaymentCustom else retrievedUrl
    }
}
