/*
 * Extension helpers for product screens: one tints an image button by active state, and the others
 * convert sale domain data into a Product with its size items.
 */
package com.garvezo.android.ui.product.commun

import android.content.Context
import android.graphics.PorterDuff
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.garvezo.android.R
import com.garvezo.domain.Product
import com.garvezo.domain.model.SaleItems
import com.garvezo.domain.model.SizeItem

fun AppCompatImageButton.setColor(context: Context, isActive: Boolean) {
    val filter = if (isActive) {
        ContextCompat.getColor(context, R.color.black)
    } else {
        ContextCompat.getColor(context, R.color.grey_light)
    }
    // MULTIPLY tints the icon with black when active and grey_light otherwise.
    val modeFilter = PorterDuff.Mode.MULTIPLY

    setColorFilter(filter, modeFilter)
}

fun SizeItem.asItem() = Product.Item(idProduct, count, size)

fun SaleItems.asProduct(): Product {
    // sellPrice, publicPrice and availableSizeItems must be non-null here, because each !! throws
    // NullPointerException on null.
    val product = Product()
    product.setPrice(sellPrice!!.toFloat())
    product.setPublicPrice(publicPrice!!.toFloat())
    product.groupId = groupId.toString()
    val listItem = availableSizeItems!!
        .map { item ->
            item.asItem()
        }
    product.availableItems = listItem
    product.name = title
    product.categoryId = saleId.toString()
    return product
}
