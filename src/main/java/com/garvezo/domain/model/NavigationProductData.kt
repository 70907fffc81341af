/*
 * Bundles a product's ids, image URL and eco-label flag into a Parcelable generated by @Parcelize;
 * only saleId is non-null.
 */
package com.garvezo.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NavigationProductData(
    val productId: String? = "",
    val saleId: String = "",
    val imageUrl: String? = "",
    val hasEcoLabel: Boolean = false
) : Parcelable
