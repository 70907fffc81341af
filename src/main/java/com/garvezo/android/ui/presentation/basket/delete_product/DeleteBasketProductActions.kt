/*
 * Callbacks for deleting a basket product. Both outcomes echo the fromWhere the caller passed, so
 * one view can tell apart deletions started from different places.
 */
package com.garvezo.android.ui.presentation.basket.delete_product

import com.garvezo.android.ui.presentation.basket.common.CommonBasketAction
import com.garvezo.android.ui.presentation.basket.common.GetBasketFrom
import com.garvezo.android.ui.presentation.basket.common.OnBasketUserAction

interface DeleteBasketProductActions : CommonBasketAction, OnBasketUserAction {
    fun onDeleteBasketProductSuccess(fromWhere: GetBasketFrom)

    fun onDeleteBasketProductFailed(exception: Throwable, fromWhere: GetBasketFrom)
}
