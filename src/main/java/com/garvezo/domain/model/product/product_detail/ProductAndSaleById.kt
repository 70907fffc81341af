/*
 * Groups a product's GraphQL fragment with its sale and the optional previous and next products
 * for navigation; sale dates and times are kept as plain strings, and only the cover, logo and
 * root id of a sale may be null.
 */
package com.garvezo.domain.model.product.product_detail

import com.garvezo.domain.model.NavigationProductData
import com.garvezo.domain.model.product.product_fragment_graphql.ProductFragmentGraphql

class ProductAndSaleById(
    val productFragmentGraphql: ProductFragmentGraphql,
    val sale: Sale,
    val previousProduct: NavigationProductData?,
    val nextProduct: NavigationProductData?
) {
    class Sale(
        val saleId: String,
        val coverUrl: String?,
        val logoUrl: String?,
        val rootId: String?,
        val startDateTime: String,
        val endDateTime: String,
        val productDeliveryDate: String,
        val maximumDeliveryDate: String,
        val minimumDeliveryDate: String
    )
}
