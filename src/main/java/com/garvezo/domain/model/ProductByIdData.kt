/*
 * Wraps one ProductById, defaulting to a new instance rather than null.
 */
package com.garvezo.domain.model

data class ProductByIdData (
    val productById: ProductById? = ProductById()
)
