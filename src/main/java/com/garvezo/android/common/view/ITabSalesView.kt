/*
 * Contract for a view that draws sale lists and controls tabs and drawers.
 */
package com.garvezo.android.common.view

import android.content.Context

import com.garvezo.domain.ExternalSale
import com.garvezo.domain.Sale
import com.garvezo.domain.SliderUniverse
import com.garvezo.domain.ThemeSale

interface ITabSalesView {
    val context: Context?

    fun selectTab(tabPosition: Int)
    fun closeDrawers()
    /**
     * The defaults let callers pass only the sales and the server time.
     */
    fun drawSales(salesToDisplay: List<Sale?>?, currentServerTime: Int, externalSales: List<ExternalSale?>? = emptyList(), themeSales: List<ThemeSale?>? = emptyList(), isStoreView: Boolean = true, slide: SliderUniverse? = null)
    fun displayUpcomingSales(salesToDisplay: List<Sale?>?)
}
