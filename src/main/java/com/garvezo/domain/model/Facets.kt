/*
 * Wraps a mutable list of Facet entries as one object.
 */
package com.garvezo.domain.model

data class Facets(
    val options: MutableList<Facet>
)
