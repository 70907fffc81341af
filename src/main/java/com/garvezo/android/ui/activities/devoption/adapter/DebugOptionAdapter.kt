/*
 * Shows the debug options in a RecyclerView and gives each row its layout and tap action from its
 * list position. Rows 1, 2, 4 and 6 get a toggle layout. Every other row gets the plain layout.
 * Each row is bound through DebugOptionHolder. Tapping row 0 opens the URL options screen through
 * Navigator, tapping row 3 opens the Batch debug activity, and taps on other rows do nothing. The
 * position constants are fixed, so the options list must be ordered to match them.
 */
package com.garvezo.android.ui.activities.devoption.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.batch.android.Batch
import com.garvezo.android.R
import com.garvezo.android.ui.activities.devoption.OptionsItem
import com.garvezo.android.ui.activities.devoption.viewholder.DebugOptionHolder
import com.garvezo.android.ui.presentation.common.Navigator

class  DebugOptionAdapter(private val debugOptions: List<OptionsItem>) : RecyclerView.Adapter<DebugOptionHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): DebugOptionHolder {
        // Every type other than TOGGLE_VIEW gets the plain layout.
        return if (type == TOGGLE_VIEW) {
            DebugOptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.toggle_debug_option, parent, false))
        } else {
            DebugOptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.base_debug_option, parent, false))
        }
    }

    override fun onBindViewHolder(holder: DebugOptionHolder, position: Int) {
        val node = debugOptions[position]
        val context = holder.itemView.context
        holder.bind(node, position)
        // The action is chosen from the position this holder was bound at, and each rebind
        // replaces the listener.
        holder.itemView.setOnClickListener {
        when (position) {
                PROD_BUILD_ROW -> {
                    Navigator.navigateToUrlOptions(context)
                }
                BATCH_ROW -> {
                        Batch.Debug.startDebugActivity(context)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return debugOptions.size
    }

    /**
     * Position 5 and any position after 6 fall to BASE_VIEW, so they inflate base_debug_option.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            RGPD_ROW
            , PLP_ROW
            , HOME_ROW
            , BASKET_ROW -> TOGGLE_VIEW
            else         -> BASE_VIEW
        }
    }

    /**
     * Row constants are list indexes into debugOptions. The two view type values only need to
     * differ from each other.
     */
    companion object {
        private const val PROD_BUILD_ROW = 0
        private const val RGPD_ROW       = 1
        private const val PLP_ROW        = 2
        private const val BATCH_ROW      = 3
        private const val HOME_ROW       = 4
        private const val BASKET_ROW     = 6
        private const val BASE_VIEW      = 1
        private const val TOGGLE_VIEW    = 2
    }
}
