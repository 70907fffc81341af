/*
 * Groups a list of Slider values as one value-compared object.
 */
package com.garvezo.domain.model

data class SliderUniverse(val sliders: List<Slider>)
