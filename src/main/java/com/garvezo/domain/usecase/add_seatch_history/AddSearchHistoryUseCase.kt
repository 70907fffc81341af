/*
 * Passes the search string straight to the repository and applies toValueResponse to its stream.
 * Callers receive Observable<ValueResponse<SearchHistory>>, and no further logic is added here.
 */
package com.garvezo.domain.usecase.add_seatch_history

import com.garvezo.domain.model.SearchHistory
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class AddSearchHistoryUseCase(
    private val addSearchHistoryRepository: AddSearchHistoryRepository
) {

    fun execute(
        search: String
    ): Observable<ValueResponse<SearchHistory>> {
        return addSearchHistoryRepository.request(
            search = search
        ).toValueResponse()
    }

}
