/*
 * Defines the source that takes a delete argument and emits the resulting SearchHistory.
 */
package com.garvezo.domain.usecase.delete_history

import com.garvezo.domain.model.SearchHistory

import io.reactivex.Observable

interface DeleteSearchHistoryRepository {
    fun request(delete: String): Observable<SearchHistory>
}
