/*
 * Defines the source of the SliderUniverse data for one universe.
 */
package com.garvezo.domain.usecase.home.slider

import com.garvezo.domain.model.SliderUniverse

import io.reactivex.Observable

interface SliderUniverseRepository {
    fun request(universe: String): Observable<SliderUniverse>
}
