/*
 * Receives a chosen category's id and name; CategoryActivity implements it.
 */
package com.garvezo.android.ui.product.category

interface CategoryClickListener {
    fun onSelectCategory(id: String, name: String)
}
