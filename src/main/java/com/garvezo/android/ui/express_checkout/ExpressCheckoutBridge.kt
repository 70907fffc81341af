/*
 * Callbacks the hosting Context implements to take a cart addition: one receives ids, an Int
 * quantity and a ProductT, the other a SizeData, a Long quantity and CheckoutInfoProduct.
 */
package com.garvezo.android.ui.express_checkout

import com.garvezo.android.ui.product.details.navigation_data.CheckoutInfoProduct
import com.garvezo.domain.ProductT
import com.garvezo.domain.model.product.product_fragment_graphql.model.SizeData

interface ExpressCheckoutBridge {
    fun addToCart(
        categoryId: String,
        productId: String,
        quantity: Int,
        product: ProductT
    )

    fun onAddToCart(
        selectedProduct: SizeData,
        quantity: Long,
        info: CheckoutInfoProduct,
    )
}
