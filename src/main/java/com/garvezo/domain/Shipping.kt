/*
 * Holds shipping costs and local messages parsed by Gson; each cost key maps to a nullable
 * BigDecimal that keeps decimal amounts exact and stays null when the key is absent.
 */
package com.garvezo.domain

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class Shipping {

    /**
     * These flags have no SerializedName, so Gson fills them from keys with the same names, and
     * they stay false when those keys are absent.
     */
    var hasOnlyVirtuals = false
        private set
    var hasVirtuals = false
        private set
    var hasSmall = false
        private set
    var hasBig = false
        private set

    @SerializedName("localMessage")
    val messages: List<LocalMessage> = emptyList()

    @SerializedName("shippingCostHomeMin")
    var atHomeMin: BigDecimal? = null
        private set

    @SerializedName("shippingCostRelayMin")
    var atPickupMin: BigDecimal? = null
        private set

    @SerializedName("shippingCostHomeSmallStandard")
    var atHomeStandard: BigDecimal? = null
        private set

    @SerializedName("shippingCostHomeBigPremium")
    var atHomePremium: BigDecimal? = null
        private set

    @SerializedName("shippingCostHomeBigStandard")
    var atHomeBigStandard: BigDecimal? = null
        private set

}
