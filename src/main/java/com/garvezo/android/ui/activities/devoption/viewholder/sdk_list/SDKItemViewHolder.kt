/*
 * RecyclerView row holder that looks up the name, version and package TextViews once, when it is
 * built. bind fills them from a ProjectSDK each time the row is reused.
 */
package com.garvezo.android.ui.activities.devoption.viewholder.sdk_list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.activities.devoption.model.sdk_list.ProjectSDK

class SDKItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val sdkName = view.findViewById<TextView>(R.id.sdkName)
    private val sdkVersion = view.findViewById<TextView>(R.id.sdkVersion)
    private val sdkPackageName = view.findViewById<TextView>(R.id.sdkPackageName)

    fun bind(sectionModel: ProjectSDK) {
        sdkName.text = sectionModel.name
        // The version is placed into the dev_option_sdk_version format string, so that resource
        // sets the text around the number.
        sdkVersion.text = itemView.resources.getString(
            R.string.dev_option_sdk_version,
            sectionModel.version
        )
        sdkPackageName.text = sectionModel.packageName
    }
}
