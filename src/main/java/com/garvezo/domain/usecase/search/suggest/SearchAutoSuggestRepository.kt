/*
 * Contract for a source that emits search auto-suggest data, taking no input.
 */
package com.garvezo.domain.usecase.search.suggest

import com.garvezo.domain.model.SearchAutoSuggest
import io.reactivex.Observable

interface SearchAutoSuggestRepository {
    fun request(): Observable<SearchAutoSuggest>
}
