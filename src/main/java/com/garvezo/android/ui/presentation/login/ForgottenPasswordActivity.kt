/*
 * Screen where the user enters an email and asks for a password reset. The presenter is injected,
 * bound to this view and registered before the listeners are wired and create() is called. Each
 * edit of the email field is pushed into the presenter's email subject. The send button or the
 * keyboard's Done action calls resetPassword with the field's text. On success the presenter calls
 * showCheckEmailDialog, which offers to open the mail app if one is found and otherwise shows a
 * snackbar.
 */
package com.garvezo.android.ui.presentation.login

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import com.garvezo.android.R
import com.garvezo.android.ui.activities.BaseActivity
import kotlinx.android.synthetic.main.activity_forgotten_password.*
import javax.inject.Inject

/**
 * This activity allow to reset user password from email
 */
class ForgottenPasswordActivity : BaseActivity(), ForgottenPasswordView {

    @Inject
    lateinit var forgottenPasswordPresenter: ForgottenPasswordPresenter

    override fun getLayoutRes(): Int = R.layout.activity_forgotten_password

    override fun getTopLayoutId(): Int = R.id.rootView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before setView and registerPresenter below read the lateinit field,
        // which would otherwise throw UninitializedPropertyAccessException.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        lockOrientation()
        displayActionBarHomeButton()
        setTitle(R.string.login_ask_password_forgot_title)


        /** Bind presenter**/
        forgottenPasswordPresenter.setView(this)
        registerPresenter(forgottenPasswordPresenter)

        initListeners()
        // Called last, once the view is bound and the listeners are in place.
        forgottenPasswordPresenter.create()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Slide animation played as this screen closes, also on the toolbar home button.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        // Returns true for every item, so all menu selections count as handled here.
        return true
    }

    /**
     * Setup all listeners for this activity
     */
    fun initListeners(){
        ctaSend.setOnClickListener {
            //request a password reset for the typed email
            forgottenPasswordPresenter.resetPassword(email.field())
        }
        email.findViewById<AppCompatEditText>(R.id.content).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null or empty text both emit "", so the subject always receives a string.
                if(s != null && s.isNotEmpty()) forgottenPasswordPresenter.email.onNext(s.toString())
                else forgottenPasswordPresenter.email.onNext("")
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        email.findViewById<AppCompatEditText>(R.id.content).setOnEditorActionListener { _, i, _ ->
            if(i == EditorInfo.IME_ACTION_DONE) forgottenPasswordPresenter.resetPassword(email.field())
            // Returning false leaves the action unconsumed, so the keyboard's default Done
            // handling still runs.
            false
        }
    }

    override fun showCheckEmailDialog() {
        // Null when that package is not installed; that case falls back to a snackbar with the
        // same email.
        val emailAppIntent = packageManager.getLaunchIntentForPackage("com.android.email")
        val emailAddress = email.field()
        if(emailAppIntent == null){
            displaySnackBar("${getString(R.string.login_password_forgot)} $emailAddress")
        }else{
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.login_password_forgot)
            builder.setMessage("${getString(R.string.login_password_forgot_des)} $emailAddress?")
            builder.setCancelable(true)

            // The button labelled yes opens the mail app and closes the dialog; the one labelled
            // no only closes it.
            builder.setNegativeButton(android.R.string.yes
            ) { dialog, _ ->
                startActivity(emailAppIntent)
                dialog.cancel()
            }

            builder.setPositiveButton(android.R.string.no
            ) { dialog, _ -> dialog.cancel() }

            val alertDialog = builder.create()
            alertDialog.show()
        }
    }
}
