/*
 * Immutable display values for a product entry, compared by value; the flags default to false and
 * target to an empty string.
 */
package com.garvezo.android.ui.product.details.navigation_data

import com.garvezo.domain.model.Sticker

data class DisplayInfo(
    val cover: String,
    val stickersDatas: List<Sticker>?,
    val endDateTime: String?,
    val id: String,
    val hasWine: Boolean = false,
    val isUnder18: Boolean = false,
    val target: String? = "",
    val isSlider: Boolean = false
)
