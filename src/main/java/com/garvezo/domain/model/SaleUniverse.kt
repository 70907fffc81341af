/*
 * Groups sale universe entries with a total count, end cursor and next-page flag.
 */
package com.garvezo.domain.model

data class SaleUniverse(
        val totalCount: Int,
        val endCursor: String?,
        val hasNextPage: Boolean,
        val sales: List<SaleUniverseItem>,
)
