/*
 * Loads slider content for a universe through SliderUniverseRepository and wraps each emitted
 * value with toValueResponse.
 */
package com.garvezo.domain.usecase.home.slider

import com.garvezo.domain.model.SliderUniverse
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class SliderUniverseUseCase(private val sliderUniverseRepository: SliderUniverseRepository) {
    /**
     * The universe string is forwarded unchanged, so an empty value reaches the repository as it
     * is.
     */
    fun execute(universe: String): Observable<ValueResponse<SliderUniverse>> =
        sliderUniverseRepository.request(universe).toValueResponse()
}
