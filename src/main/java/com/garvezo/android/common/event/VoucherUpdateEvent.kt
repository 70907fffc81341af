/*
 * Pairs an Int voucher id with whether it is selected.
 */
package com.garvezo.android.common.event

class VoucherUpdateEvent(val voucherId: Int, val isSelected: Boolean)
