/*
 * Callbacks through which the forced-update check reports its outcome to the view.
 */
package com.garvezo.android.ui.presentation.a_MustForceUpdate

interface MustForceUpdateActions {
    fun onForceUpdateSuccess(forceUpdate : Boolean)
    fun onForceUpdateFails()
}
