@file:JvmName("BaseProductActivityKt")

package com.garvezo.android.ui.presentation.productDetail

/**
 * Intent extra containing product id.
 */
const val EXTRA_PRODUCT_ID = "EXTRA_PRODUCT_ID"

/**
 * Intent extra containing product group id.
 */
const val EXTRA_PRODUCT_GROUP_ID = "EXTRA_PRODUCT_GROUP_ID"

/**
 * Intent extra containing category id.
 */
const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"

/**
 * Intent extra key, named like the keys above. Its string value equals the constant's name.
 */
const val EXTRA_SALE_NAME = "EXTRA_SALE_NAME"

/**
 * Intent extra containing smartdeal sale.
 */
const val EXTRA_SMARTDEAL_SALE = "EXTRA_SMARTDEAL_SALE"
