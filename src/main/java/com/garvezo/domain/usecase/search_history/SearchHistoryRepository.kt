/*
 * Contract for a source that emits search history, taking no input.
 */
package com.garvezo.domain.usecase.search_history

import com.garvezo.domain.model.SearchHistory
import io.reactivex.Observable

interface SearchHistoryRepository {
    fun request(): Observable<SearchHistory>
}
