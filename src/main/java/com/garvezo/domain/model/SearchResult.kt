/*
 * One results page with a next-page cursor; count defaults to zero.
 */
package com.garvezo.domain.model

data class SearchResult (
    val count: Int = 0,
    val nextCursor: String,
    val hasNextPage: Boolean,
    val products: List<SaleItems>? = null,
)
