/*
 * Gson maps member fields; daysFromRegistration and lastOrderDate carry no @SerializedName, so
 * Gson reads them under their own property names.
 */
package com.garvezo.data.network.ws.dto

import com.google.gson.annotations.SerializedName

data class Member (
    val daysFromRegistration: Int,
    @SerializedName("iBirthDay")    val birthDay: String,
    @SerializedName("iMembreId")    val memberId: String,
    @SerializedName("iOrderCount")  val orderCount: Int,
    val lastOrderDate: Int,
    @SerializedName("sFirstName")   val firstName: String,
    @SerializedName("sSessionId")   val sessionId: String
)
