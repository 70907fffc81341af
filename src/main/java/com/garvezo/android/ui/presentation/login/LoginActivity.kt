/*
 * Login screen whose presenter drives it through the LoginView callbacks. onCreate injects and
 * binds LoginPresenter, wires the buttons, calls create, binds a separately built
 * CreateTokenPresenter and sets up a hidden toolbar tap counter. The presenter reads the email and
 * password inputs through getEmail and getPassword. It reports results by setting field errors,
 * changing the sign-in button state, showing dialogs or calling onSuccess. The buttons of both
 * dialogs call registerAwtToken, which forwards to the token presenter. On success it records
 * first-login events once, opens the sales screen with the launching intent's data and finishes.
 */
package com.garvezo.android.ui.presentation.login

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.garvezo.android.R
import com.garvezo.android.devmode.BZCUrlManager
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.presentation.common.views.LoadingButton
import com.garvezo.android.ui.presenter.create_token.CreateTokenActions
import com.garvezo.android.ui.presenter.create_token.CreateTokenPresenter
import com.garvezo.android.ui.product.list.SubstituteBaseActivity
import com.garvezo.android.utils.BatchCustomData
import com.garvezo.android.utils.SolraRen
import com.garvezo.data.locale.BZCPrefsManager
import kotlinx.android.synthetic.main.activity_login.*
import javax.inject.Inject

/**
 * This activity allow user to login
 */
class LoginActivity : SubstituteBaseActivity(), LoginView, CreateTokenActions {

    @Inject
    lateinit var loginPresenter: LoginPresenter

    override fun getLayoutRes(): Int = R.layout.activity_login

    override fun getTopLayoutId(): Int = R.id.rootView

    override fun logScreenName() {
        TODO("Not yet implemented")
    }

    /**
     * Built directly instead of injected; it is bound to this activity in onCreate and then used
     * by registerAwtToken.
     */
    private val createTokenPresenter: CreateTokenPresenter = CreateTokenPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the loginPresenter field is read below.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        lockOrientation()
        displayActionBarHomeButton()
        setTitle(R.string.login_title)

        /** Bind presenter*/
        loginPresenter.setView(this)
        registerPresenter(loginPresenter)

        //init event listeners
        initListeners()
        loginPresenter.create()

        /** create the awl object in backend**/
        createTokenPresenter.bind(this)


        /** activation devmode**/
        activateDevMode()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only on first creation.
        SolraRen.screenName("login")
    }


    /**
     * Opens the security screen after 7 clicks on the toolbar
     */
    private fun activateDevMode(){
        // The counter is a local captured by the listener, so it lasts as long as the listener. It
        // resets after the seventh tap, so taps 7, 14, 21 and so on open the screen. If
        // getToolbar() returns null, no listener is set.
        var clickTimes = 0
        getToolbar()?.setOnClickListener {
            clickTimes++
            if(clickTimes == 7){
                Navigator.navigateToSecurity(this)
                clickTimes = 0
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling and opens onboarding. The toolbar home button ends
        // up here as well.
        Navigator.navigateToOnboarding(this, true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    /**
     * Setup all listeners for this activity
     */
    private fun initListeners(){
        ctaSignup.setOnClickListener {
            //goto signup
            Navigator.navigateToSignup(this, false)
        }
        ctaPasswordForgot.setOnClickListener{
            //show forgotten password page
            Navigator.navigateToPasswordForgotten(this)
        }
        ctaSignin.setOnClickListener {
            // Taps are ignored while the button shows its loading state, so a request in flight is
            // not sent twice.
            if(!ctaSignin.isLoading()){
                loginPresenter.onSigninClicked()
            }
        }
        help_btn.setOnClickListener {
            // The help URL is the contact URL with the current session id appended.
            Navigator.navigateToHelp(
                context , BZCUrlManager.getContactUrl() + BZCPrefsManager.sessionId,
                false
            )
        }

    }

    override fun resetErrors() {
        // Clears the error on each field's error child view, not through the setError calls used
        // below.
        password.findViewById<AppCompatTextView>(R.id.error).error = null
        email.findViewById<AppCompatTextView>(R.id.error).error = null
    }

    override fun showError(error: String){
        // The same message is set on both fields and focus moves to the password.
        email.setError(error)
        password.setError(error)
        password.requestFocus()
    }

    /**
     *  Will register the awt token in the back to know the similarities between 2 or more accounts
     */
    override fun registerAwtToken() {
        createTokenPresenter.registerAwtToken()
    }

    override fun getEmail(): AppCompatEditText {
        // Returns the inner content edit text, not the wrapper view.
        return email.findViewById(R.id.content)
    }

    override fun getPassword(): AppCompatEditText {
        return password.findViewById(R.id.content)
    }

    override fun showEmailError() {

        // Chooses the message from the current text, which is asserted non-null. For example, ""
        // gives error_email_empty and "abc" gives error_invalid_email.
        if(email.findViewById<AppCompatEditText>(R.id.content).text!!.isEmpty()){
            email.setError(R.string.error_email_empty)
        }else{
            email.setError(R.string.error_invalid_email)
        }
        email.requestFocus()
    }

    override fun showPasswordError() {
        // Same choice for the password: empty text gives error_password_empty, anything else gives
        // error_invalid_password.
        if(password.findViewById<AppCompatEditText>(R.id.content).text!!.isEmpty()){
            password.setError(R.string.error_password_empty)
        }else{
            password.setError(R.string.error_invalid_password)
        }
        password.requestFocus()
    }

    //to display an alert
    override fun displayMessage(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(message)
        // Pressing OK registers the token before closing. Progress is hidden as soon as the dialog
        // is shown, not when it closes.
        builder.setNegativeButton(android.R.string.ok
        ) { dialog, _ ->
            registerAwtToken()
            dialog.cancel()
        }
        val alertDialog = builder.create()
        alertDialog.show()
        showProgress(false)
    }

    /**
     * Use this method to display an alert message
     * If confirm button is clicked, the app will launch playstore
     */
    override fun showUpdateAppDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.update_force_title)
        builder.setMessage(R.string.update_force_des)
        builder.setCancelable(true)


        // The later choice still registers the token before closing.
        builder.setNegativeButton(
                R.string.update_force_later
        ) { dialog, id ->
            registerAwtToken()
            dialog.cancel()
        }

        builder.setPositiveButton(android.R.string.yes
        ) { dialog, id ->
            registerAwtToken()
            val appPackageName = packageName
            try {
                // The token is registered first. The store app URI is tried before the https store
                // page, which is used when no activity handles the market scheme.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
            dialog.cancel()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun changeSubmitState(state: LoadingButton.State) {
        // Posts to the UI thread so callers on other threads can still change the button. On the
        // UI thread it runs at once.
        runOnUiThread {
            ctaSignin.changeState(state)
        }
    }

    override fun onSuccess() {

        //check if it is the customer's first login
        if(BZCPrefsManager.isFirstLogin()){
            //first successfull connection
            AnalyticsSender.getInstance(this).logFirstSuccessfullLoginEvent()
            BatchCustomData.eventFirstConnection()
            //no more first login required
            BZCPrefsManager.setIsFirstLogin(false)
        }

        //goto home
        Navigator.navigateToSales(this, intent.data)
        // Finishing removes login from the back stack once sales has been opened with the
        // launching intent's data.
        finish() // go to sales
    }

}
