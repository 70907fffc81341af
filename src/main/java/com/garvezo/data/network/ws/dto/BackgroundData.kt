/*
 * Wraps the Background object found under the "aData" JSON key.
 */
package com.garvezo.data.network.ws.dto

import com.google.gson.annotations.SerializedName

data class BackgroundData (
    @SerializedName("aData")    val data: Background
)
