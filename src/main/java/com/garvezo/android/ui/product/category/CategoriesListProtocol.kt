/*
 * Abstract presenter base: bind a CategoriesListActions view, then load categories.
 */
package com.garvezo.android.ui.product.category

import com.garvezo.android.ui.base.Protocol

abstract class CategoriesListProtocol : Protocol() {
    abstract fun bind(action: CategoriesListActions)
    abstract fun getCategories(id: String)
}
