/*
 * Gson model that maps the BATCH-prefixed payload keys to nullable strings for deep link, title,
 * body and campaign id.
 */
package com.garvezo.android.utils

import com.google.gson.annotations.SerializedName

data class BATCHPAYLOAD(
    @SerializedName("BATCH:DEEPLINK") val batchDeeplink: String? = "",
    @SerializedName("BATCH:TITLE") val batchTitle: String? = "",
    @SerializedName("BATCH:BODY") val batchBody: String? = "",
    @SerializedName("BATCH:COMPAIGNID") val batchCompaignid: String? = ""
)
