package com.garvezo.android.ui.presentation.productDetail.smartdeal

/**
 * Permission result callbacks match on this code, so it must differ from other request codes on
 * the same screen.
 */
const val PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 4567
const val PRODUCT_TYPE_SMARTDEAL = "PRODUCT_TYPE_SMARTDEAL"
