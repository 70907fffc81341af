/*
 * Holds a pickup relay point as Gson builds it from JSON: identity, address, coordinates,
 * distance, shipping cost and opening hours for each weekday. Gson writes fields by reflection, so
 * val properties and private setters are still filled from JSON, while other code can only read
 * them; markerUrl alone stays publicly writable. The class is Serializable, so instances can go
 * through Java serialization.
 */
package com.garvezo.domain

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

class PickupStation : Serializable {

    /**
     * Read from the JSON key idRelay; when that key is absent the field keeps its initializer, an
     * empty string, not null.
     */
    @SerializedName("idRelay")
    val id: String? = ""
    var name: String? = null
        private set
    @SerializedName("postCode")
    var zipCode: String? = null
        private set
    var city: String? = null
        private set
    /**
     * A missing coordinate reads as 0.0, which cannot be told apart from a real zero latitude or
     * longitude.
     */
    var latitude: Double = 0.toDouble()
        private set
    var longitude: Double = 0.toDouble()
        private set
    var address: String? = null
        private set
    var additionalAddress: String? = null
        private set
    @SerializedName("relayType")
    val type: String? = ""
    var distance: Double = 0.toDouble()
        private set
    /**
     * Gson reads the JSON value straight into a BigDecimal, keeping the exact decimal digits of
     * the cost.
     */
    var shippingCost: BigDecimal? = null
        private set
    var markerUrl: String? = null
    @SerializedName("codeRelay")
    var code: Int = 0
        private set
    /**
     * Each of the seven days has four hour strings under keys made of a day prefix plus OpenMat,
     * OpenAprem, CloseMat or CloseAprem; for example, samCloseAprem fills
     * saturdayEveningClosingAt.
     */
    @SerializedName("lunOpenMat")
    val mondayMorningOpeningAt: String? = ""
    @SerializedName("lunOpenAprem")
    val mondayEveningOpeningAt: String? = ""
    @SerializedName("lunCloseMat")
    val mondayMorningClosingAt: String? = ""
    @SerializedName("lunCloseAprem")
    val mondayEveningClosingAt: String? = ""
    @SerializedName("marOpenMat")
    val tuesdayMorningOpeningAt: String? = ""
    @SerializedName("marOpenAprem")
    val tuesdayEveningOpeningAt: String? = ""
    @SerializedName("marCloseMat")
    val tuesdayMorningClosingAt: String? = ""
    @SerializedName("marCloseAprem")
    val tuesdayEveningClosingAt: String? = ""
    @SerializedName("merOpenMat")
    val wednesdayMorningOpeningAt: String? = ""
    @SerializedName("merOpenAprem")
    val wednesdayEveningOpeningAt: String? = ""
    @SerializedName("merCloseMat")
    val wednesdayMorningClosingAt: String? = ""
    @SerializedName("merCloseAprem")
    val wednesdayEveningClosingAt: String? = ""
    @SerializedName("jeuOpenMat")
    val thursdayMorningOpeningAt: String? = ""
    @SerializedName("jeuOpenAprem")
    val thursdayEveningOpeningAt: String? = ""
    @SerializedName("jeuCloseMat")
    val thursdayMorningClosingAt: String? = ""
    @SerializedName("jeuCloseAprem")
    val thursdayEveningClosingAt: String? = ""
    @SerializedName("venOpenMat")
    val fridayMorningOpeningAt: String? = ""
    @SerializedName("venOpenAprem")
    val fridayEveningOpeningAt: String? = ""
    @SerializedName("venCloseMat")
    val fridayMorningClosingAt: String? = ""
    @SerializedName("venCloseAprem")
    val fridayEveningClosingAt: String? = ""
    @SerializedName("samOpenMat")
    val saturdayMorningOpeningAt: String? = ""
    @SerializedName("samOpenAprem")
    val saturdayEveningOpeningAt: String? = ""
    @SerializedName("samCloseMat")
    val saturdayMorningClosingAt: String? = ""
    @SerializedName("samCloseAprem")
    val saturdayEveningClosingAt: String? = ""
    @SerializedName("dimOpenMat")
    val sundayMorningOpeningAt: String? = ""
    @SerializedName("dimOpenAprem")
    val sundayEveningOpeningAt: String? = ""
    @SerializedName("dimCloseMat")
    val sundayMorningClosingAt: String? = ""
    @SerializedName("dimCloseAprem")
    val sundayEveningClosingAt: String? = ""

}
