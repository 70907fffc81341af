/*
 * Contract for upcoming-sale presenters: binding to UpcomingSaleActions and one paged query with a
 * default of 10 items.
 */
package com.garvezo.android.ui.home.fragment

import com.garvezo.android.ui.base.Protocol

abstract class UpcomingSaleProtocol<T> : Protocol(){
    abstract fun bind(action: UpcomingSaleActions)
    abstract fun getUpcomingSale(universe: String, date: String, newSalesOnly: Boolean, pagination: String = "MQ==", numberOfElement: Int = 10)
}
