/*
 * Holds one page of a sale's products, with a paging cursor and text helpers.
 */
package com.garvezo.domain.model

data class Sale(
    val saleId: String,
    val rootSaleId: String,
    val name: String?,
    val count: Int,
    val brand: String?,
    val nextCursor: String,
    val hasNextPage: Boolean,
    val products: List<SaleItems>) {

    /**
     * Blank strings, zero count and no products, but hasNextPage starts true.
     */
    constructor() : this("", "", "", 0, "", "", true, emptyList())

    fun brandFormat(): String? {
        return brand
    }

    fun description(): String? {
        // Joins name and count with a colon, e.g. "Shoes" and 3 give "Shoes:3".
        return "$name:$count"
    }

}
