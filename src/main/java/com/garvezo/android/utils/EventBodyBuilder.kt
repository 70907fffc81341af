/*
 * Builds the add-to-cart item bundle for a basket product by passing its id, public price, title,
 * chosen size and quantity to EventBodyCommon.commonCartBody, with an empty promo id.
 */
package com.garvezo.android.utils

import android.os.Bundle

import com.garvezo.domain.model.basket.comon.BasketResponseFragment

fun bodyForAddQuantityToCart(
    product: BasketResponseFragment.Data.Basket.BasketSale.BasketProduct.Product?,
    sizeItem: String,
    quantity: Int
): Bundle {
    return EventBodyCommon.commonCartBody(
        product?.id,
        sizeItem,
        product?.publicPrice!!.toFloat(),
        quantity.toLong(),
        product?.title.toString(),
        ""
    )
}
