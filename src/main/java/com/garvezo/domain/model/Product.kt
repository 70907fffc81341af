package com.garvezo.domain.model

/**
 * A product as the product-by-id answer carries it: its data payload.
 */
data class Product(
    val data: ProductByIdData
)
