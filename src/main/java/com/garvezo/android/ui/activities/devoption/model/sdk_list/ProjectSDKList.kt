/*
 * Gson-mapped wrapper for the SDK entries found under the JSON key "sdkList".
 */
package com.garvezo.android.ui.activities.devoption.model.sdk_list

import com.google.gson.annotations.SerializedName

class ProjectSDKList(
    @SerializedName("sdkList")
    val sdkList: List<ProjectSDK>
)
