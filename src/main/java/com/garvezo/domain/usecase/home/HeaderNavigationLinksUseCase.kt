/*
 * Fetches the header navigation links from HeaderNavigationLinksRepository and wraps each emitted
 * list with toValueResponse.
 */
package com.garvezo.domain.usecase.home

import com.garvezo.domain.model.Universe
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class HeaderNavigationLinksUseCase(private val headerNavigationLinksRepository: HeaderNavigationLinksRepository) {
    /**
     * Takes no input, so each call asks the repository for the same full list.
     */
    fun execute(): Observable<ValueResponse<List<Universe>>> =
        headerNavigationLinksRepository.request().toValueResponse()
}
