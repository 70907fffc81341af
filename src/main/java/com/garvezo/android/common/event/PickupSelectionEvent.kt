package com.garvezo.android.common.event

/**
 * Carries the id and type of the pickup point the member chose.
 */
class PickupSelectionEvent(val id: String, val type: String)
