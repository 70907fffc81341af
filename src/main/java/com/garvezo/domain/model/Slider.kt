/*
 * Holds one slider's image, link, display, tracking and date-range fields as nullable strings,
 * compared by value.
 */
package com.garvezo.domain.model

data class Slider(val name: String?, val image: String?, val position: String?,
                  val dateStart: String?, val dateEnd: String?, val url: String?,
                  val target: String?, val alt: String?, val googleAnalyticsTag: String?,
                  val color: String?)
