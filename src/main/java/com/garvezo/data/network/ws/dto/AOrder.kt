/*
 * Gson maps one order from its JSON keys, keeping the sales as strings, the price as a Double and
 * the timestamp as an Int.
 */
package com.garvezo.data.network.ws.dto

import com.google.gson.annotations.SerializedName

data class AOrder(
    @SerializedName("aVentes")           val sales: List<String>,
    @SerializedName("fPrice")            val price: Double,
    @SerializedName("iOrderId")          val orderId: String,
    @SerializedName("iOrderTimestamp")   val orderTimestamp: Int,
    @SerializedName("sStatus")           val status: String,
    @SerializedName("sStatusColor")      val statusColor: String
)
