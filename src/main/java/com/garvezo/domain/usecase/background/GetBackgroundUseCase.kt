/*
 * Asks the repository for the background String and wraps that stream with toValueResponse, giving
 * callers ValueResponse<String>.
 */
package com.garvezo.domain.usecase.background

import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class GetBackgroundUseCase(
    private val getBackgroundRepository: GetBackgroundRepository
) {

    fun execute(): Observable<ValueResponse<String>> {
        return getBackgroundRepository.request().toValueResponse()
    }

}
