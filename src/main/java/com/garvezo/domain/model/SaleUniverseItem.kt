/*
 * Immutable record for one sale entry, with an optional paging cursor, a parent id, optional image
 * URLs and stickers, and start, end and VIP date-times kept as plain strings.
 */
package com.garvezo.domain.model

data class SaleUniverseItem(
    val cursor: String?,
    val id: String,
    val name: String,
    val hasWine: Boolean,
    val isUnder18: Boolean,
    val parentId: String,
    val coverUrl: String?,
    val logoUrl: String?,
    val coverLogoUrl: String?,
    val stickersDatas: List<Sticker>?,
    val endDateTime: String?,
    val startDateTime: String?,
    val vipStartDateTime: String?,
    val isLastingSale: Boolean?
)
