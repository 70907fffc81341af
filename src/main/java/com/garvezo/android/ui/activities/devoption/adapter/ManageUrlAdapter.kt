/*
 * Lists the editable URL options, one ManageUrlHolder per item. Position 0 gets the
 * base_url_option2 layout and every other position gets base_url_option. The section given at
 * construction is handed to every holder, so its validate button knows which stored URLs to
 * update.
 */
package com.garvezo.android.ui.activities.devoption.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.ui.activities.devoption.OptionsItem
import com.garvezo.android.ui.activities.devoption.viewholder.ManageUrlHolder

/**
 * section is compared by the holder with DevManageUrlActivity.WS_SECTION and GRAPHQL_SECTION. Any
 * other value means validate stores nothing.
 */
class ManageUrlAdapter(private val debugOptions: List<OptionsItem>,
                       private val section: Int) : RecyclerView.Adapter<ManageUrlHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ManageUrlHolder {
        return if (type == INPUT_VIEW) {
            ManageUrlHolder(LayoutInflater.from(parent.context).inflate(R.layout.base_url_option, parent, false))
        } else {
            ManageUrlHolder(LayoutInflater.from(parent.context).inflate(R.layout.base_url_option2, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ManageUrlHolder, position: Int) {
        holder.bind(debugOptions[position], position, section)
    }

    override fun getItemCount(): Int {
        return debugOptions.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 maps to BASE_VIEW, so onCreateViewHolder inflates base_url_option2. All later
        // rows are INPUT_VIEW and inflate base_url_option.
        return if (position == 0) BASE_VIEW else INPUT_VIEW
    }

    companion object {
        const val BASE_VIEW  = 1
        const val INPUT_VIEW = 2
    }
}
