/*
 * Runs the sign-in screen: it checks the typed email and password, sends them to the sign-in
 * interactor with the password hashed by Tools.md5, and maps the result onto the view's progress,
 * submit button, errors and toasts. After a connected reply it writes credentials and member
 * details to the view's preferences, then picks the next step. create() runs autoLogin, which
 * reads the keys saveCredentials writes, so a stored pair starts a login with no input.
 */
package com.garvezo.android.ui.presentation.login

import com.garvezo.android.R
import com.garvezo.android.ui.presentation.common.views.LoadingButton
import com.garvezo.android.ui.presenter.BasePresenter
import com.garvezo.android.utils.AdjustCriteoEvent
import com.garvezo.android.utils.old.Tools
import com.garvezo.data.exception.ApiException
import com.garvezo.data.exception.NetworkConnectionException
import com.garvezo.data.net.rx.CompletableObserver
import com.garvezo.domain.interactor.SigninInteractor
import com.garvezo.domain.response.apiv1.SignInResponse
import javax.inject.Inject
import rx.subjects.PublishSubject

class LoginPresenter @Inject constructor(val signinInteractor: SigninInteractor) : BasePresenter<LoginView>() {

    val email = PublishSubject.create<String>()
    val password = PublishSubject.create<String>()

    override fun create() {
        autoLogin()
    }

    /**
     * Shared by manual and automatic login; the view enters its loading state before the
     * asynchronous call, and both callbacks turn progress off again.
     */
    fun login(email: String, password: String) {
        view?.resetErrors()
        view?.showProgress(true)
        view?.changeSubmitState(LoadingButton.State.LOADING)

        // Only the hash reaches the interactor; the password as typed stays in this closure for
        // saveCredentials, and autoLogin later passes it back into login.
        signinInteractor
                .setEmail(email)
                .setPassword(Tools.md5(password))
                .execute(object : CompletableObserver<SignInResponse>() {
                    override fun onComplete(presenter: SignInResponse) {
                        view?.showProgress(false)
                        // A reply that is not connected is a refusal inside a normal response, so
                        // its own error text is shown instead of going through onError.
                        if (!presenter.isConnected) {
                            view?.showError(presenter.error)
                            view?.changeSubmitState(LoadingButton.State.ERROR)
                        } else {
                            presenter.openSalesMD5

                            view?.changeSubmitState(LoadingButton.State.SUCCESS)

                            criteoTrackEvents(presenter.memberId)

                            // storeUserInfo must run before the sessionId is overwritten
                            // elsewhere, since it compares the old value with the new one.
                            saveCredentials(email, password)
                            storeUserInfo(presenter)
                            redirectToHome(presenter)
                        }

                    }

                    // An ApiException shows the server's global message inline, a
                    // NetworkConnectionException the network toast, and anything else, null
                    // included, the general toast.
                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        view?.showProgress(false)
                        view?.changeSubmitState(LoadingButton.State.ERROR)
                        if (view != null && view!!.isLogged()) {
                            view!!.clearSessionInfo()
                        }
                        if (e is ApiException) {
                            view?.showError(e.symfonyError.globalMessage)
                        } else {
                            if (e is NetworkConnectionException) {
                                view?.showToast(R.string.network_connection_error)
                            } else {
                                view?.showToast(R.string.general_error)
                            }
                        }
                    }
                })
    }

    private fun criteoTrackEvents(id: String) {
        AdjustCriteoEvent.login(id)
    }

    // Logs in automatically when both stored credentials are present
    fun autoLogin() {
        // count reaches 2 only when both stored values are non-empty; a stored email with an empty
        // password prefills the email field but starts no login.
        var count = 0

        val mdp = view?.preferences?.getString("password_storage", "")
        val mail = view?.preferences?.getString("mail_storage", "")

        if (mail!!.isNotEmpty()) {
            view?.getEmail()?.setText(mail)
            count++
        }

        if (mdp!!.isNotEmpty()) {
            view?.getPassword()?.setText(mdp)
            count++
        }

        if (count == 2) {
            login(mail, mdp)
        }
    }

    fun onSigninClicked() {
        val email = view?.getEmail()?.text.toString()
        val password = view?.getPassword()?.text.toString()
        // Each failed check lowers the counter below zero, and both checks run so both field
        // errors can show together.
        var validationsErrors = 0
        if (!isValidEmail(email)) {
            validationsErrors--
            view?.showEmailError()
        }
        if (!isValidPassword(password)) {
            view?.showPasswordError()
            validationsErrors--
        }
        if (validationsErrors == 0) {
            login(email, password)
        }
    }

    private fun saveCredentials(email: String, password: String) {
        view?.preferences?.edit()?.putString("mail_storage", email)?.putString("password_storage", password)?.apply()
    }

    private fun storeUserInfo(presenter: SignInResponse) {
        // With no member nothing is written, so the stored sessionId and isFirstLogin keep their
        // old values.
        val member = presenter.member ?: return
        val preferences = view?.preferences
        val sessionId = preferences?.getString("sessionId", null)
        val editor = preferences?.edit()
        editor?.putString("firstname_storage", member.firstname)
        editor?.putString("lastname_storage", member.lastname)
        editor?.putString("civ_storage", member.title)
        editor?.putString("idpays_storage", member.country.toString())
        editor?.putString("member_id", presenter.memberId)
        editor?.putString("sessionId", presenter.sessionId)
        // Stored null and new "abc" gives true; stored "abc" and new "abc" gives false.
        editor?.putBoolean("isFirstLogin", presenter.sessionId != sessionId)
        editor?.apply()
    }

    private fun redirectToHome(presenter: SignInResponse) {
        // A server message takes priority over the update check, and the token is registered only
        // when neither applies.
        if (presenter.message != null) {
            view?.displayMessage(presenter.message)
        } else {
            if (presenter.needsUpdate()) {
                view?.showUpdateAppDialog()
            } else {
                view?.registerAwtToken()
            }
        }
    }

    private fun isValidEmail(email: String): Boolean {
        return Tools.isEmailValid(email)
    }

    private fun isValidPassword(password: String): Boolean {
        return password.isNotEmpty()
    }
}
