/*
 * Gson-mapped list of image strings; urlImage reads its first entry.
 */
package com.garvezo.data.network.ws.dto

import com.google.gson.annotations.SerializedName

data class BackgroundPayload (
    @SerializedName("aImages")  var images: List<String>
) {
    /**
     * Throws IndexOutOfBoundsException when images is empty.
     */
    val urlImage get() = images[0]
}
