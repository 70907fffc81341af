/*
 * Gson model holding a "payload" JSON object as a BackgroundPayload.
 */
package com.garvezo.data.network.ws.dto

import com.google.gson.annotations.SerializedName

data class Background (
    @SerializedName("payload")  val payload: BackgroundPayload
)
