/*
 * Immutable product summary; the data class derives equality from all four fields.
 */
package com.garvezo.domain

data class ProductT(
        val groupId: String,
        val price: Float,
        val name: String,
        val categoryId: String

)
