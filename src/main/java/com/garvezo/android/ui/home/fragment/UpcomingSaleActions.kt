/*
 * Upcoming-sale view callbacks, where showSale also takes a String beside the sale universe.
 */
package com.garvezo.android.ui.home.fragment

import com.garvezo.domain.model.SaleUniverse

interface UpcomingSaleActions {
    fun showProgression(play: Boolean)
    fun showSale(universe: SaleUniverse, upcomingSale: String)
    fun showError(error: Exception)
}
