/*
 * Callbacks for the add-to-basket result: the server response on success, or the error.
 */
package com.garvezo.android.ui.presentation.add_to_cart

import com.garvezo.domain.model.basket.AddToBasketResponse

interface AddToCartActions {
    fun onAddProductInBasketCompleted(addToBasketResponse: AddToBasketResponse)
    fun onAddProductInBasketFailed(error: Throwable)
}
