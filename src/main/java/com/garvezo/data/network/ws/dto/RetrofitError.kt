/*
 * Error response body whose property names match the JSON keys directly; every field is nullable.
 */
package com.garvezo.data.network.ws.dto

data class RetrofitError(
    val aData         : AData?,
    val bHasError     : Boolean?,
    val iCurrentDate  : Int?,
    val iExpirationDate:Int?,
    val iMembreId     : Int?,
    val sError        : String?,
    val sSessionId    : String?,
){
    class AData
}
