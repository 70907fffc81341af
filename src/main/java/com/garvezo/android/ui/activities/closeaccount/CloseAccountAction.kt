package com.garvezo.android.ui.activities.closeaccount

/**
 * Callbacks that CloseAccountPresenter calls on the bound view with the close-account result.
 */
interface CloseAccountAction {
    fun displayMessageWithCallBack(withCallback: Boolean)
    fun clearUserData()
}
