/*
 * The contract for presenters that load orders for a given year.
 */
package com.garvezo.android.ui.order

import com.garvezo.android.ui.base.Protocol

abstract class OrderListProtocol : Protocol() {
    abstract fun orderList(orderYearSelected: String)
}
