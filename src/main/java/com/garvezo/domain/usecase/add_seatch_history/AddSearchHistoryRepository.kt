/*
 * Takes a search string and returns an Observable of SearchHistory.
 */
package com.garvezo.domain.usecase.add_seatch_history

import com.garvezo.domain.model.SearchHistory

import io.reactivex.Observable

interface AddSearchHistoryRepository {

    fun request(
        search: String
    ): Observable<SearchHistory>

}
