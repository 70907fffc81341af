/*
 * Describes one order: sale ids, price, id, Int timestamp, status and status color.
 */
package com.garvezo.domain.model

data class Order(
    val sales: List<String>,
    val price: Double,
    val orderId: String,
    val orderTimestamp: Int,
    val status: String,
    val statusColor: String
)
