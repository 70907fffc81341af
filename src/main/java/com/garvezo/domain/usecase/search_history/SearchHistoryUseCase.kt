/*
 * Requests search history and wraps it so that a loading item comes first, then one value item per
 * emission, or a single error item.
 */
package com.garvezo.domain.usecase.search_history

import com.garvezo.domain.model.SearchHistory
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse
import io.reactivex.Observable

class SearchHistoryUseCase(private val searchHistoryRepository: SearchHistoryRepository) {

    fun execute(): Observable<ValueResponse<SearchHistory>> {
        return searchHistoryRepository.request().toValueResponse()
    }
}
