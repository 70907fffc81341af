package com.garvezo.data.network.ws.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each property by its wire key. member has no annotation, so it is read from a key
 * named exactly "member".
 */
data class OrderListData (

    @SerializedName("aBasket"   )     val basket          : ABasket,
    @SerializedName("aData"     ) val data          : AData,
    @SerializedName("bHasError"   )   val hasError        : Boolean,
    @SerializedName("bPushEnabled")   val isPushEnabled   : Boolean,
    @SerializedName("iCurrentDate")   val currentDate     : Int,
    @SerializedName("iExpirationDate")val expirationDate  : Int,
    @SerializedName("iMembreId" )     val memberId        : String,
    val member: Member,
    @SerializedName("sOpenSalesMD5")  val openSalesMD5    : String,
    @SerializedName("sSessionId"  )   val sessionId       : String,

)
