/*
 * Wraps past search strings in one value-compared data class.
 */
package com.garvezo.domain.model

data class SearchHistory (
    val history: List<String>
)
