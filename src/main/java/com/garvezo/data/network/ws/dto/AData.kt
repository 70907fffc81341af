/*
 * Gson-mapped list of orders together with order years kept as strings.
 */
package com.garvezo.data.network.ws.dto

import com.google.gson.annotations.SerializedName

data class AData(
    @SerializedName("aOrders")          val orders: List<AOrder>,
    @SerializedName("aOrdersYears")     val yearsOfOrder: List<String>
)
