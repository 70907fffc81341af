/*
 * Contract for products-list presenters: bind a view, then request a sale's products, with no
 * filter by default.
 */
package com.garvezo.android.ui.product.list.fragments

import com.garvezo.android.ui.base.Protocol

abstract class ProductsListProtocol<T> : Protocol() {
    abstract fun bind(action: ProductsListActions)
    abstract fun getSaleAndProducts(idSale: String, pagination: String, sort: String, filter: Map<String, List<String>> = emptyMap())
}
