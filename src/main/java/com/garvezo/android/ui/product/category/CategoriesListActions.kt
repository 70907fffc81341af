/*
 * View callbacks a category presenter drives: data, error and loading.
 */
package com.garvezo.android.ui.product.category

import com.garvezo.domain.model.Category

interface CategoriesListActions {
    fun showData(categories: List<Category>)
    fun showError(error: Exception)
    fun showProgression(play: Boolean)
}
