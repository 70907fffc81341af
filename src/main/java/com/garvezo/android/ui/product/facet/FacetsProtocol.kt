/*
 * Presenter contract for facets: bind a view, then request facets for a sale.
 */
package com.garvezo.android.ui.product.facet

import com.garvezo.android.ui.base.Protocol

abstract class FacetsProtocol<T>: Protocol() {

    abstract fun bind(action: FacetsActions)

    abstract fun getFacets(idSale: String, options: Map<String, List<String>>)
}
