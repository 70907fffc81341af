package com.garvezo.android.ui.product.list.fragments.alert_availability

/**
 * Callbacks through which the presenter reports an alert request's outcome.
 */
interface AlertProductAvailabilityActions {
    fun showSuccess()
    fun showError(textError: String)
}
