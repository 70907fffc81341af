/*
 * Callbacks the sign-up presenter uses to report success, failure and progress.
 */
package com.garvezo.android.ui.sign_up

import com.garvezo.domain.model.SignUpResponse

interface SignUpActions {
    fun showSuccess(data: SignUpResponse)
    fun showError(error: Exception)
    fun showProgression(play: Boolean)
}
