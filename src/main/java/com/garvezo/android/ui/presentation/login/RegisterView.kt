/*
 * Declares the screen callbacks that RegisterPresenter drives during sign-up: submit button state,
 * field and general errors, field validity marks, navigation home and install-referrer removal.
 */
package com.garvezo.android.ui.presentation.login

import com.garvezo.android.common.view.IBaseView
import com.garvezo.android.ui.presentation.common.views.LoadingButton
import android.widget.EditText

interface RegisterView: IBaseView {

    fun changeSubmitState(state: LoadingButton.State)
    fun showFieldError(field: Int)
    fun showFieldError(field: Int, errorMsg: String)
    fun showError(error: String)
    fun resetErrors()
    fun setFieldValid(field: EditText, isValid: Boolean)
    fun gotoHome()
    fun removeInstallReferer()
}
