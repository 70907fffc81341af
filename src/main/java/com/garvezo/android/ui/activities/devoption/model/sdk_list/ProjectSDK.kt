package com.garvezo.android.ui.activities.devoption.model.sdk_list

import com.google.gson.annotations.SerializedName

/**
 * One library the app is built with, as listed in the SDK list file.
 */
class ProjectSDK(
    @SerializedName("name")
    val name: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("packageName")
    val packageName: String?
)
