/*
 * Declares what the login presenter needs from its screen: the email and password fields, error
 * and message displays, submit button state, the logged-in check and token registration.
 */
package com.garvezo.android.ui.presentation.login

import android.widget.EditText
import com.garvezo.android.common.view.IBaseView
import com.garvezo.android.ui.presentation.common.views.LoadingButton

interface LoginView : IBaseView {
    fun getEmail(): EditText?
    fun getPassword(): EditText?
    fun resetErrors()
    fun showEmailError()
    fun showPasswordError()
    fun showError(error: String)
    fun displayMessage(message: String)
    fun showUpdateAppDialog()
    fun changeSubmitState(state: LoadingButton.State)
    fun isLogged(): Boolean
    fun registerAwtToken()
}
