/*
 * Declares the sale presenter contract on top of Protocol, with default paging arguments for both
 * sale queries.
 */
package com.garvezo.android.ui.home.fragment

import com.garvezo.android.ui.base.Protocol

abstract class SaleUniverseProtocol<T> : Protocol(){
    abstract fun bind(action: SaleUniverseActions)
    /**
     * Overrides inherit these defaults, because Kotlin does not allow an override to redeclare
     * them. One page here holds 30 items.
     */
    abstract fun getSaleByUniverse(universe: String, date: String, newSalesOnly: Boolean, pagination: String = "MQ==", numberOfElement: Int = 30)
    abstract fun getSliderByUniverse(universe: String)
    /**
     * This query uses the same default cursor but a page of 10.
     */
    abstract fun getUpcomingSale(universe: String, date: String, newSalesOnly: Boolean, pagination: String = "MQ==", numberOfElement: Int = 10)
}
