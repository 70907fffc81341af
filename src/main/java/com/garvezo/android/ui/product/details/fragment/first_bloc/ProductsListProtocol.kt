/*
 * Abstract presenter contract over Protocol: a subclass binds a ProductDetailsActions view, then
 * loads a product by id, sale id and a filter map.
 */
package com.garvezo.android.ui.product.details.fragment.first_bloc

import com.garvezo.android.ui.base.Protocol

abstract class ProductsListProtocol<T> : Protocol(){
    abstract fun bind(action: ProductDetailsActions)
    abstract fun getProduct(productId: String, saleId: String, filter: Map<String, List<String>>)

}
