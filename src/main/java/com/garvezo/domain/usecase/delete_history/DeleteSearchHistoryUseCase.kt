/*
 * Sends a search-history deletion to DeleteSearchHistoryRepository and wraps the emitted
 * SearchHistory values with toValueResponse.
 */
package com.garvezo.domain.usecase.delete_history

import com.garvezo.domain.model.SearchHistory
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class DeleteSearchHistoryUseCase(private val deleteSearchHistory: DeleteSearchHistoryRepository) {
    /**
     * The delete string is forwarded untouched, and what it must contain is up to the repository.
     */
    fun execute(delete: String): Observable<ValueResponse<SearchHistory>> = deleteSearchHistory.request(delete).toValueResponse()
}
