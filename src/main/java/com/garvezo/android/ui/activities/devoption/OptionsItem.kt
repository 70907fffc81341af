/*
 * One option entry, with a name, description and icon text. Every property defaults to an empty
 * string, so Kotlin generates a no-argument constructor.
 */
package com.garvezo.android.ui.activities.devoption

import com.google.gson.annotations.SerializedName

data class OptionsItem(

        @SerializedName("name")
        val name: String = "",
        @SerializedName("desc")
        val desc: String = "",
        @SerializedName("icon")
        val icon: String = ""
)
