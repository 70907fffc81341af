/*
 * Holds the suggested search strings as one immutable value.
 */
package com.garvezo.domain.model

data class SearchAutoSuggest (
         val suggestedSearch: List<String>
)
