/*
 * Builds analytics Bundles and display strings from domain sale and product models through
 * extension functions. Sale-like models go through bundleFromSale, which writes item and creative
 * keys. Product-like models go through bundleFromProduct, which writes item, price and optional
 * index and dimension20 keys. Price text comes from string resources. A TabLayout margin helper
 * and a Base64 encoder sit alongside. The JvmName annotation lets Java call these top-level
 * functions as static methods of BundleMaker.
 */
@file:JvmName("BundleMaker")

package com.garvezo.android.utils

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.ViewGroup

import com.garvezo.android.R
import com.garvezo.android.ui.product.list.fragments.ProductEssentialInfo
import com.garvezo.domain.Product
import com.garvezo.domain.Sale
import com.garvezo.domain.model.SaleItems
import com.garvezo.domain.model.SaleUniverseItem
import com.garvezo.domain.model.SuggestionProduct
import com.google.android.material.tabs.TabLayout

fun Context.formatPrice(price: Double?): String {
    return getString(R.string.price_title, price)
}

fun Context.formatPublicPrice(price: Double?): String {
    return getString(R.string.public_price_title, price)
}

fun Context.reductionPercent(reduction: Double?): String {
    return getString(R.string.percentage_title, reduction)
}

/**
 * Encodes the decimal text, not the binary int: 12 becomes the Base64 of "12". Base64.DEFAULT also
 * appends a trailing newline.
 */
fun Int.toBase64(): String {
    return Base64.encodeToString(this.toString().toByteArray(), Base64.DEFAULT)
}

/**
 * groupId becomes item_id; a null position or category leaves index or dimension20 out of the
 * bundle.
 */
fun Product.asBundle(position: Int? = null, category: String? = null) = bundleFromProduct(
    this.groupId.toString(),
    this.name,
    price,
    position?.toString(),
    category
)

fun Sale.asBundle(position: Int): Bundle {
    return bundleFromSale(
        id,
        name,
        getCreativeName(),
        position.toString()
    )
}

fun SaleUniverseItem.asBundle(position: Int): Bundle {
    return bundleFromSale(
        id.toString(),
        name,
        "vente|",
        position.toString()
    )
}

/**
 * A missing name or price becomes "" or -1.0, so the bundle is still built.
 */
fun SaleItems.asBundle(index: Int) : Bundle{
    return bundleFromProduct(
        id.toString(),
        name ?: "",
        sellPrice ?: -1.0,
        index.toString(),
        category
    )
}

fun SaleItems.asProductEssentialInfo() : ProductEssentialInfo {
    return getProductEssentialInfo(saleId, groupId, name)
}

fun SuggestionProduct.asProductEssentialInfo() = getProductEssentialInfo(saleId, groupId, name)

/**
 * A null groupId becomes the text "null", while a null saleId becomes "".
 */
fun getProductEssentialInfo(saleId: Int?, groupId: Int?, name: String?) : ProductEssentialInfo {
    return ProductEssentialInfo(
        saleId = saleId?.toString() ?: "",
        groupId = groupId.toString(),
        name = name ?: ""
    )
}

/**
 * Throws NullPointerException when title or sellPrice is null. saleId goes to dimension20, and a
 * null saleId becomes "null".
 */
fun SuggestionProduct.asBundle(position: Int): Bundle {
    return bundleFromProduct(
        id.toString(),
        title!!,
        sellPrice!!,
        position.toString(),
        saleId.toString()
    )
}

/**
 * Travel wins when both flags hold, because its check runs second. A smart deal tagged a and b
 * gives "vente|smart Deal a|b"; null tags give a trailing "null".
 */
private fun Sale.getCreativeName(): String {
    var salesType = ""
    if (isSmartDeal) salesType = "smart Deal"
    if (isbTravel()) salesType = "travel"
    return "vente|$salesType ${tags?.joinToString("|")}"
}

private fun bundleFromSale(
    id: String,
    name: String,
    creativeName: String,
    creativeSlot: String
): Bundle {
    return Bundle().apply {
        putString("item_id", id)
        putString("item_name", name)
        putString("creative_name", creativeName)
        putString("creative_slot", creativeSlot)
    }
}

fun bundleFromProduct(
    id: String,
    name: String,
    price: Double,
    index: String?,
    promoId: String?
): Bundle {
    return Bundle().apply {
        putString("item_id", id)
        putString("item_name", name)
        // Only the price passes through EventBodyCommon.formatNumber; the other values are stored
        // as given.
        putDouble("price", EventBodyCommon.formatNumber(price))
        index?.let { putString("index", it) }
        promoId?.let { putString("dimension20", it) }
    }
}

fun TabLayout.setTabIndicatorMargin() {
    for (i in 0 until tabCount) {
        // The tab views sit inside the TabLayout's first child, so each tab is fetched from that
        // container by index; the margins of 8 are in pixels.
        val target = getChildAt(0) as ViewGroup
        val tabAtPosition = target.getChildAt(i)
        val layoutParams = tabAtPosition.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(8, 0, 8, 0)
        tabAtPosition.requestLayout()
    }
}
