/*
 * Holds a single Int sale position, fixed at construction time.
 */
package com.garvezo.android.common.event

class SaleRemovalEvent(val salePosition: Int)
