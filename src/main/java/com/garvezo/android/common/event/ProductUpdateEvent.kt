/*
 * Fixed holder for category id, product id and quantity together.
 */
package com.garvezo.android.common.event

class ProductUpdateEvent(val categoryId: String, val productId: String, val quantity: Int)
