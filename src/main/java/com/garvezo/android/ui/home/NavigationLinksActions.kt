/*
 * Callbacks a view implements to show navigation universes, progress and errors.
 */
package com.garvezo.android.ui.home

import com.garvezo.domain.model.Universe

interface NavigationLinksActions {
    fun showData(universe: List<Universe>)
    fun showProgression(play: Boolean)
    fun showError(error: Exception)
}
