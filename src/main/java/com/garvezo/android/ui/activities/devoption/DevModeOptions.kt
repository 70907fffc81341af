/*
 * Gson model of the dev-options JSON, holding three lists of entries under the serialized keys,
 * each nullable.
 */
package com.garvezo.android.ui.activities.devoption

import com.google.gson.annotations.SerializedName

data class DevModeOptions(

        @SerializedName("graphql_option")
        val graphqlOption: List<OptionsItem>?,
        @SerializedName("options")
        val options: List<OptionsItem>?,
        @SerializedName("api_option")
        val apiOptions: List<OptionsItem>?
)
