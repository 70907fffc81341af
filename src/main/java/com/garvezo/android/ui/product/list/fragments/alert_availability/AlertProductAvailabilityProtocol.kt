/*
 * Declares what an availability-alert presenter must offer: binding a callback target and sending
 * an alert request for one product.
 */
package com.garvezo.android.ui.product.list.fragments.alert_availability

import com.garvezo.android.ui.base.Protocol

abstract class AlertProductAvailabilityProtocol : Protocol() {
    abstract fun bind(action: AlertProductAvailabilityActions)
    abstract fun mutationAlertProductAvailabilityActions(
        productId: String,
        saleId: String,
        productGroupId: String
    )
}
