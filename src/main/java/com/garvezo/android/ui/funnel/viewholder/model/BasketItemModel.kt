/*
 * Base class for the basket row models; each row carries one CartViewType, set at construction and
 * never changed, and the class is Serializable.
 */
package com.garvezo.android.ui.funnel.viewholder.model

import java.io.Serializable

abstract class BasketItemModel(
        val viewType: CartViewType
): Serializable {
    enum class CartViewType {
        Brand,
        Product,
        Privilege,
        Banner,
        Alcohol,
        Ethylotest
    }
}
