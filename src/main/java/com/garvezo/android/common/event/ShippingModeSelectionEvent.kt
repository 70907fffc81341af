/*
 * Pairs a nullable small shipping mode with a required big mode.
 */
package com.garvezo.android.common.event

class ShippingModeSelectionEvent(val smallShippingMode: String?, val bigShippingMode: String)
