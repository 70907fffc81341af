/*
 * Parcelable holder of sale, category and breadcrumb strings that can travel in an Intent, with a
 * chainable Builder. Only breadcrumb and selectedCategoryID are var, so they can change after
 * construction.
 */
package com.garvezo.android.ui.product.list

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlpModel(
  val saleId: String,
  val categoryId: String,
  val categoryName: String,
  var breadcrumb: String,
  var selectedCategoryID: String
) : Parcelable {

  /**
   * Every field starts as an empty string, so build() always succeeds and any unset field stays
   * empty.
   */
  class Builder {
    private var saleId = ""
    private var categoryId = ""
    private var categoryName = ""
    private var breadcrumb = ""
    private var selectedCategoryID = ""

    fun saleId(saleId: String) = apply { this.saleId = saleId }

    fun categoryId(categoryId: String) = apply { this.categoryId = categoryId }

    fun categoryName(categoryName: String) = apply { this.categoryName = categoryName }

    fun breadcrumb(breadCrumb: String) = apply { this.breadcrumb = breadCrumb }

    fun selectedCategoryId(selectedCategoryID: String) = apply { this.selectedCategoryID = selectedCategoryID }

    fun build() = PlpModel(
      saleId = saleId,
      categoryId = categoryId,
      categoryName = categoryName,
      breadcrumb = breadcrumb,
      selectedCategoryID = selectedCategoryID
    )
  }
}
