/*
 * Contract for a checkout step page: its fragment and a selection hook.
 */
package com.garvezo.android.ui.funnel

import androidx.fragment.app.Fragment

interface FunnelTabView {
    fun getFragment() : Fragment

    fun onTabSelected()
}
