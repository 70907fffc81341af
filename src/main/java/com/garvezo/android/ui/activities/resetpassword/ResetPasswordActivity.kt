/*
 * Screen where the user enters and confirms a new password for a reset deep link. onCreate creates
 * the presenter and onStart binds this activity as its view. The send button validates the form
 * locally, then passes the "deeplink" intent extra and the password to the presenter. Results come
 * back through ResetPasswordAction, and dismissing the success snackbar opens the login screen.
 */
package com.garvezo.android.ui.activities.resetpassword

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import com.garvezo.android.R
import com.garvezo.android.ui.activities.BaseActivity
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.utils.FormValidator
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ResetPasswordActivity : BaseActivity(), ResetPasswordAction {
    private lateinit var presenter: ResetPasswordPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ResetPasswordPresenter(this)
        lockOrientation()
        displayActionBarHomeButton()
        setTitle(R.string.login_reset_password_title)
        initListeners()
    }

    override fun onStart() {
        super.onStart()
        // The presenter's callbacks use a lateinit action, so bind must run before any
        // updatePassword call reaches a result.
        presenter.bind(this)
    }

    /**
     * Every menu item is reported as handled, not only home.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }


    private fun initListeners() {
        findViewById<Button>(R.id.send_password).setOnClickListener {
            if (validateForm()) {
                hideKeyboard()
                presenter.updatePassword(getResetDeeplink(), passwordText())
            }
        }
    }

    /**
     * The activity must be started with extras, or the !! throws. If the bundle exists but lacks
     * the key, the result is the empty default.
     */
    private fun getResetDeeplink() =
            intent.extras?.getString("deeplink", "")!!

    /**
     * Old errors are cleared first so a fixed field loses its message. The checks run in order
     * (format, confirmation not empty, match) and stop at the first failure, so at most one error
     * shows.
     */
    private fun validateForm(): Boolean {
        findViewById<TextInputLayout>(R.id.passwordTextLayout).error = null
        findViewById<TextInputLayout>(R.id.confirmPasswordTextLayout).error = null

        if (!FormValidator.passwordValidity(passwordText())) {
            findViewById<TextInputLayout>(R.id.passwordTextLayout).error = getString(R.string.error_invalid_password_format)
            return false
        } else if (cPasswordText().isEmpty()) {
            findViewById<TextInputLayout>(R.id.confirmPasswordTextLayout).error = getString(R.string.error_confirm_password_empty)
            return false
        } else if (passwordText() != cPasswordText()) {
            findViewById<TextInputLayout>(R.id.confirmPasswordTextLayout).error = getString(R.string.error_confirm_not_same)
            return false
        }

        return true
    }

    private fun passwordText(): String = findViewById<TextInputEditText>(R.id.password).editableText.toString()

    private fun cPasswordText(): String = findViewById<TextInputEditText>(R.id.confirmPassword).editableText.toString()

    override fun showLoadingProgress(show: Boolean) = showProgress(show)

    override fun displayMessageWithCallBack(message: String, withCallback: Boolean) {
        showSnackBar(message, withCallback)
    }

    /**
     * Runs on any dismissal of the success snackbar, whether by timeout or swipe. It passes the
     * confirmation text, which validateForm has already made equal to the password.
     */
    val callback: Snackbar.Callback = object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            Navigator.navigateToLogin(context, cPasswordText())
        }
    }

    /**
     * With a callback, a long snackbar is shown that leads to login. Without one, the base
     * displaySnackBar is used and no navigation happens, which is the error path.
     */
    private fun showSnackBar(messageId: String, withCallBack: Boolean) {
        if (withCallBack) {
            Snackbar.make(rootView, messageId, Snackbar.LENGTH_LONG)
                    .addCallback(callback)
                    .show()
        } else {
            displaySnackBar(messageId)
        }
    }

    /**
     * The home button in onOptionsItemSelected also comes here, so both routes end on onboarding.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Navigator.navigateToOnboarding(this, true)
    }

    override fun getLayoutRes(): Int = R.layout.activity_reset_password
    override fun getTopLayoutId(): Int = R.id.rootView
}
