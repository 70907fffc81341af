package com.garvezo.android.common.event

import com.garvezo.domain.response.SaleListResponse

/**
 * Position is not a constructor argument; assign it after creating the event.
 */
class GetSalesEvent(val response: SaleListResponse) {
    /**
     * Position of the event, -1 until one is set.
     */
    var position = -1
}
