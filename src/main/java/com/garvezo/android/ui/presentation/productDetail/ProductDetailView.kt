package com.garvezo.android.ui.presentation.productDetail

import com.garvezo.domain.ProductType
import com.garvezo.domain.SmartdealSale

/**
 * Called by the presenter with what it loads, and with a message when a load fails.
 */
interface ProductDetailView : BaseProductView {
    fun initProduct(product: ProductType)
    fun initSmartdealProduct(smartdealSale: SmartdealSale, productId: String)
    fun displaySnackBar(resId: Int)
}
