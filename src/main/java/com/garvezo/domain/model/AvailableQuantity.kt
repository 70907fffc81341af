/*
 * Pairs a size id with a list of integer quantities.
 */
package com.garvezo.domain.model

data class AvailableQuantity(val sizeId: String, val quantity: List<Int>)
