/*
 * Callbacks the sale presenter invokes on the main thread for progress, sales, sliders and errors.
 */
package com.garvezo.android.ui.home.fragment

import com.garvezo.domain.model.SaleUniverse
import com.garvezo.domain.model.SliderUniverse

interface SaleUniverseActions {
    fun showProgression(play: Boolean)
    fun showSale(universe: SaleUniverse)
    fun showError(error: Exception)
    fun showSlider(universe: SliderUniverse)
}
