/*
 * Holds one PickupStation, set at construction and never changed afterwards.
 */
package com.garvezo.android.common.event

import com.garvezo.domain.PickupStation

class MarkerSelectionEvent(val pickupStation: PickupStation)
