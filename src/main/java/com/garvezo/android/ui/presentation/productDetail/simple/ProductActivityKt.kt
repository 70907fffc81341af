/*
 * Holds the product-type tag passed when recommendation clicks are tracked on this screen.
 */
package com.garvezo.android.ui.presentation.productDetail.simple

const val PRODUCT_TYPE_SIMPLE: String = "PRODUCT_TYPE_SIMPLE"
