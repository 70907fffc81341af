/*
 * Carries the sale id, group id and name needed to open a product's detail screen.
 */
package com.garvezo.android.ui.product.list.fragments

data class ProductEssentialInfo(
    val saleId: String,
    val groupId: String,
    val name: String
)
