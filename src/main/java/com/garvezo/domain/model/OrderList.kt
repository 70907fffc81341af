/*
 * Pairs a Data value with a hasError flag; neither is nullable.
 */
package com.garvezo.domain.model

data class OrderList(
    val data: Data,
    val hasError: Boolean
)
