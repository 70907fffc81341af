/*
 * Tags which operation produced a basket passed to onGetBasketSuccess.
 */
package com.garvezo.android.ui.presentation.basket.common

enum class GetBasketFrom {
    GetBasket,
    SetProductQuantity,
    DeleteProduct,
    ClubPrivilge
}
