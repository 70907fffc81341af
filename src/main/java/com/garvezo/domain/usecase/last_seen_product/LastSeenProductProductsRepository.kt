/*
 * Source of last seen products; request takes no input and emits SuggestionProduct lists.
 */
package com.garvezo.domain.usecase.last_seen_product

import com.garvezo.domain.model.SuggestionProduct

import io.reactivex.Observable

interface LastSeenProductProductsRepository {
    fun request(): Observable<List<SuggestionProduct>>
}
