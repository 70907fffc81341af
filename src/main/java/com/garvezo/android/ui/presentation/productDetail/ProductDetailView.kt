package com.garvezo.android.ui.presentation.productDetail

import com.garvezo.domain.ProductType
import com.garvezo.domain.SmartdealSale

/**
 * Called by the presenter only on successful loads.
 */
interface ProductDetailView : BaseProductView {
    fun initProduct(product: ProductType)
    fun initSmartdealProduct(smartdealSale: SmartdealSale, productId: String)
}
