/*
 * Fixed holder for category id, product id, quantity and a removal flag.
 */
package com.garvezo.android.common.event

class CartUpdateEvent(val categoryId: String, val quantity: Int, val productId: String, val toRemove: Boolean)
