/*
 * Groups a list of orders with a list of years.
 */
package com.garvezo.domain.model

data class Data(val orders: List<Order>, val yearsOfOrder: List<String>)
