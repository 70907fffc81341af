/*
 * Shows a list of ProjectSDK entries with one row layout per entry, bound by SDKItemViewHolder;
 * setList swaps in a new list and redraws all rows.
 */
package com.garvezo.android.ui.activities.devoption.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.activities.devoption.model.sdk_list.ProjectSDK
import com.garvezo.android.ui.activities.devoption.viewholder.sdk_list.SDKItemViewHolder

class DevOptionSDKListAdapter: RecyclerView.Adapter<SDKItemViewHolder>() {

    private val sdkList = mutableListOf<ProjectSDK>()

    /**
     * A single constant type, since every row uses the same layout.
     */
    override fun getItemViewType(position: Int): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SDKItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.devsettings_sdklist_item, parent, false)
        return SDKItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: SDKItemViewHolder, position: Int) {
        holder.bind(sdkList[position])
    }

    override fun getItemCount(): Int = sdkList.size

    fun setList(list: List<ProjectSDK>){
        sdkList.clear()
        sdkList.addAll(list)
        notifyDataSetChanged()
    }
}
