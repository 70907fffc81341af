/*
 * Callbacks the reset-password presenter uses to toggle the progress indicator and to show result
 * messages.
 */
package com.garvezo.android.ui.activities.resetpassword

interface ResetPasswordAction {
    fun showLoadingProgress(show: Boolean)
    fun displayMessageWithCallBack(message: String, withCallback: Boolean)
}
