package com.garvezo.android.ui.presentation.login

import com.garvezo.android.common.view.IBaseView

/**
 * The presenter calls showCheckEmailDialog only when the reset response reports the email as sent.
 */
interface ForgottenPasswordView: IBaseView {
    /**
     * display an alert with a cta to open mail
     */
    fun showCheckEmailDialog()
}
