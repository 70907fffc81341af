/*
 * Requests auto-suggest data and turns the stream into loading, value and error states, so a
 * failure arrives as a last error item instead of onError.
 */
package com.garvezo.domain.usecase.search.suggest

import com.garvezo.domain.model.SearchAutoSuggest
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse
import io.reactivex.Observable

class SearchAutoSuggestUseCase(private val searchAutoSuggestRepository: SearchAutoSuggestRepository) {

    fun execute(): Observable<ValueResponse<SearchAutoSuggest>> {
        return searchAutoSuggestRepository.request().toValueResponse()
    }
}
