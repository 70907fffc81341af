/*
 * View callbacks through which a presenter delivers Facets data, an error or a progression on/off
 * flag.
 */
package com.garvezo.android.ui.rgpd

import com.garvezo.domain.model.Facets

interface RgpdActions {
    fun showData(facets: Facets)

    fun showError(error: Exception)

    fun showProgression(play: Boolean)
}
