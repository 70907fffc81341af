/*
 * Gson fills basket fields from their JSON keys; vouchers stay untyped as List<Any>, so callers
 * must cast each entry.
 */
package com.garvezo.data.network.ws.dto

import com.google.gson.annotations.SerializedName

data class ABasket(@SerializedName("aVoucher")          val voucher: List<Any>,
                   @SerializedName("fShippingPrice")    val shippingPrice: Float,
                   @SerializedName("iLifetime")         val lifetime: Int,
                   @SerializedName("iNbProduit")        val productCount: Int)
