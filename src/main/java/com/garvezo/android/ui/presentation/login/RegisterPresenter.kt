/*
 * Drives the sign-up form. Text and opt-in values live in BehaviorSubjects that callers reach
 * through the getter methods. onSignUpClicked reads their current values, validates them and shows
 * an error for each invalid field. It calls register only when every field passes and the terms
 * opt-in is true. register copies the values into the SignupInteractor, runs it and passes the
 * outcome to the view. A successful signup also sends a tracking event, stores user details in the
 * view's preferences, navigates home and logs an analytics account-creation event.
 */
package com.garvezo.android.ui.presentation.login

import android.content.ComponentName
import com.garvezo.android.App
import com.garvezo.android.R
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.presentation.common.views.LoadingButton
import com.garvezo.android.ui.presenter.BasePresenter
import com.garvezo.android.utils.AdjustCriteoEvent
import com.garvezo.android.utils.BreadCrumb
import com.garvezo.android.utils.FormValidator
import com.garvezo.android.utils.old.Tools
import com.garvezo.data.exception.ApiException
import com.garvezo.data.net.rx.CompletableObserver
import com.garvezo.domain.interactor.SignupInteractor
import com.garvezo.domain.response.apiv1.SignUpResponse
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar
import javax.inject.Inject
import rx.subjects.BehaviorSubject

class RegisterPresenter @Inject constructor(val signupInteractor: SignupInteractor) : BasePresenter<RegisterView>() {

    /**
     * Each subject starts empty or false and keeps its latest value; the presenter never
     * subscribes, it only reads .value when the form is submitted.
     */
    private val gender = BehaviorSubject.create("")
    private val firstname = BehaviorSubject.create("")
    private val lastname = BehaviorSubject.create("")
    private val email = BehaviorSubject.create("")
    private val password = BehaviorSubject.create("")
    private val birthdate = BehaviorSubject.create("")
    private val isOptinCgv = BehaviorSubject.create(false)
    private val isOptinPartner = BehaviorSubject.create(false)
    private val operation = BehaviorSubject.create("")

    /**
     * These are the result codes of isValidBirthdate; onSignUpClicked turns each non-zero code
     * into a specific message, and DATE_NOT_VALID keeps the generic one.
     */
    companion object {
        val DATE_VALID = 0
        val DATE_NOT_VALID_DAY = 1
        val DATE_NOT_VALID_MONTH = 2
        val DATE_NOT_VALID_YEAR = 3
        val DATE_NOT_VALID_AGE = 4
        val DATE_NOT_VALID = 5
    }


    /**
     * Resets errors and puts the UI into its loading state before the asynchronous call; each
     * callback then turns progress off and sets the button to SUCCESS or ERROR.
     */
    fun register() {

        view?.resetErrors()
        view?.showProgress(true)
        view?.changeSubmitState(LoadingButton.State.LOADING)

        signupInteractor.setFirstname(firstname.value)
        signupInteractor.setLastname(lastname.value)
        signupInteractor.setGender(gender.value)
        signupInteractor.setEmail(email.value)
        signupInteractor.setPassword(password.value)
        // formatBirthdate reorders the dd/MM/yyyy input into year-month-day, so the birthdate must
        // already have passed isValidBirthdate.
        signupInteractor.setBirthdate(formatBirthdate(birthdate.value))
        signupInteractor.setOptinCgv(isOptinCgv.value)
        signupInteractor.setOptinPartner(isOptinPartner.value)
        signupInteractor.setOperation(operation.value)

        signupInteractor.execute(object : CompletableObserver<SignUpResponse>() {

            override fun onComplete(signUpResponse: SignUpResponse) {

                view?.showProgress(false)

                view?.removeInstallReferer()

                // A response can complete normally yet report a failed registration; in that case
                // its own error text is shown and the user stays on the form.
                if (!signUpResponse.isRegistered) {
                    view?.showError(signUpResponse.error)
                    view?.changeSubmitState(LoadingButton.State.ERROR)
                } else {
                    view?.changeSubmitState(LoadingButton.State.SUCCESS)
                    val isMan = gender.value.equals(RegisterActivity.GENDER_MAN)
                    val memberId = signUpResponse.memberId
                    criteoTrackEvents(memberId)

                    // storeUserInfo reads its values back from the interactor, so it depends on
                    // the setters above having run for this attempt.
                    storeUserInfo(isMan)

                    view?.gotoHome()

                    sendAccountRegisterEvent()
                }
            }

            override fun onError(e: Throwable?) {
                e?.printStackTrace()
                view?.showProgress(false)
                view?.changeSubmitState(LoadingButton.State.ERROR)

                // An ApiException carries a server message, which is shown as it is; any other
                // failure falls back to a generic toast.
                if (e is ApiException) {
                    view?.showError(e.symfonyError.globalMessage)
                } else {
                    view?.showToast(R.string.general_error)
                }
            }
        })
    }

    private fun sendAccountRegisterEvent() {
        val app = view?.application as App
        // The ComponentName of RegisterActivity is used only to derive the breadcrumb name sent
        // with the account-creation event.
        val componentName = ComponentName(app.applicationContext, RegisterActivity::class.java)
        view?.let {
            AnalyticsSender.getInstance(it.context).logAccountCreation(BreadCrumb.getName(componentName))
        }
    }

    private fun criteoTrackEvents(memberId: String) {
        AdjustCriteoEvent.signup(memberId)
    }

    fun storeUserInfo(isMan: Boolean) {
        // Gender maps to a civility code: the man constant gives mr, and any other value gives
        // mme.
        val civility = if (isMan) "mr" else "mme"
        view?.preferences?.edit()?.putString("mail_storage", signupInteractor.getEmail())?.putString("password_storage", signupInteractor.getPassword())
                ?.putString("firstname_storage", signupInteractor.getFirstname())?.putString("lastname_storage", signupInteractor.getLastname())
                ?.putString("civ_storage", civility)?.apply()
    }

    /**
     * Handle data submission when submit is clicked
     * Will display an error if any data are not valids
     */
    fun onSignUpClicked() {

        var errorEmpty: String?
        var isValid = true

        // A missing gender stops validation at once when its message can be resolved; without a
        // context it only marks the form invalid, and the checks go on.
        val g = gender.value
        if (g.isEmpty()) {
            errorEmpty = view?.context?.getString(R.string.civility_missing)
            if (errorEmpty != null) {
                view?.showError(errorEmpty)
                return
            } else {
                isValid = false
            }
        }

        // Validates firstname
        val fName = firstname.value
        // Each field check below records its error and keeps going, so the user sees all invalid
        // fields at once; the cast to RegisterActivity requires that activity to be the attached
        // view.
        if (!isValidFirstname(fName)) {
            view?.showFieldError(RegisterActivity.FIELD_TYPE_FIRSTNAME, view?.context?.getString(R.string.error_firstname_length)!!)
            view?.setFieldValid((view as RegisterActivity).findViewById<TextInputEditText>(R.id.firstname), false)
            isValid = false
        }

        // Validates lastname
        val lName = lastname.value
        if (!isValidLastname(lName)) {
            view?.showFieldError(RegisterActivity.FIELD_TYPE_LASTNAME, view?.context?.getString(R.string.error_lastname_length)!!)
            view?.setFieldValid((view as RegisterActivity).findViewById<TextInputEditText>(R.id.lastname), false)
            isValid = false
        }

        // Validate email
        val emailText = email.value
        if (!isValidEmail(emailText)) {
            view?.showFieldError(RegisterActivity.FIELD_TYPE_EMAIL, view?.context?.getString(R.string.error_invalid_email)!!)
            view?.setFieldValid((view as RegisterActivity).findViewById<TextInputEditText>(R.id.email), false)
            isValid = false
        }

        // Validate password
        val pwd = password.value
        if (!isValidPassword(pwd)) {
            view?.showFieldError(RegisterActivity.FIELD_TYPE_PASSWORD, view?.context?.getString(R.string.error_invalid_password_format)!!)
            view?.setFieldValid((view as RegisterActivity).findViewById<TextInputEditText>(R.id.password), false)
            isValid = false
        }
        // Validates birthdate
        val bDate = birthdate.value
        val birthdateValidation = isValidBirthdate(bDate)
        if (birthdateValidation != DATE_VALID) {

            // Starts from the generic birth-date message and replaces it for the day, month, year
            // and age codes, so DATE_NOT_VALID keeps the generic text.
            var birthdateError: String? = "";
            if (view != null && view?.context != null) {
                birthdateError = view!!.context!!.getString(R.string.error_invalid_birth_date)
            }

            if (birthdateValidation == DATE_NOT_VALID_DAY) {
                birthdateError = view?.context?.getString(R.string.error_invalid_day_of_birth)
            } else if (birthdateValidation == DATE_NOT_VALID_MONTH) {
                birthdateError = view?.context?.getString(R.string.error_invalid_month_of_birth)
            } else if (birthdateValidation == DATE_NOT_VALID_YEAR) {
                birthdateError = view?.context?.getString(R.string.error_invalid_year_of_birth)
            } else if (birthdateValidation == DATE_NOT_VALID_AGE) {
                birthdateError = view?.context?.getString(R.string.age_limit_message)
            }

            view?.showFieldError(RegisterActivity.FIELD_TYPE_BIRTHDATE, birthdateError!!)
            view?.setFieldValid((view as RegisterActivity).findViewById<TextInputEditText>(R.id.birthdate), false)

            isValid = false
        }

        // if some data are invalids then return
        if (!isValid) {
            return
        }

        // Validate that user acknowledges the applied CGU & RGPD
        if (isOptinCgv.value == false) {
            val errorMsg = view?.context?.getString(R.string.text_error_checkbox_rgpd)
            view?.showError(errorMsg!!);
            return
        }

        // Call the interactor in order to register the user
        register()
    }

    /**
     * The getters return the subjects themselves, so callers can push new values that
     * onSignUpClicked and register read later.
     */
    fun getGender(): BehaviorSubject<String> {
        return gender
    }

    fun getFirstname(): BehaviorSubject<String> {
        return this.firstname
    }

    fun getLastname(): BehaviorSubject<String> {
        return this.lastname
    }

    fun getEmail(): BehaviorSubject<String> {
        return email
    }

    fun getPassword(): BehaviorSubject<String> {
        return password
    }

    fun getBirthdate(): BehaviorSubject<String> {
        return birthdate
    }

    fun isOptinCgv(): BehaviorSubject<Boolean> {
        return isOptinCgv
    }


    fun isOptinPartner(): BehaviorSubject<Boolean> {
        return isOptinPartner
    }

    fun getOperation(): BehaviorSubject<String> {
        return this.operation
    }

    /**
     * Accepts names of two or more characters.
     */
    fun isValidFirstname(firstname: String): Boolean {
        return firstname.length > 0 && firstname.length > 1
    }

    fun isValidLastname(lastname: String): Boolean {
        return lastname.length > 0 && lastname.length > 1
    }

    fun isValidEmail(email: String): Boolean {
        return Tools.isEmailValid(email)
    }

    fun isValidPassword(password: String): Boolean {
        return FormValidator.passwordValidity(password)
    }

    fun isValidBirthdate(birthdate: String): Int {

        // An empty input, or one containing J, M or A, is rejected with the generic code before
        // any parsing.
        if (birthdate.isEmpty() or birthdate.contains('J') or birthdate.contains('M') or birthdate.contains('A')) {
            return DATE_NOT_VALID
        }

        // Exactly eight characters must remain once slashes are removed: 01/02/1990 becomes
        // 01021990, while 1/2/1990 becomes 121990 and is rejected.
        val digits = birthdate.replace("/", "")
        if (digits.length != 8) {
            return DATE_NOT_VALID
        }
        var day: Int
        var month: Int
        var year: Int
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        try {
            // Fixed slices give the day, month and year; for 01021990 that is 1, 2 and 1990. A
            // non-numeric slice throws NumberFormatException, which maps to the generic code.
            day = Integer.valueOf(digits.substring(0, 2))
            month = Integer.valueOf(digits.substring(2, 4))
            year = Integer.valueOf(digits.substring(4))
        } catch (nfe: NumberFormatException) {
            return DATE_NOT_VALID
        }

        // Day must lie in 1..31 and month in 1..12, and each is checked on its own, without regard
        // to the other.
        if (day <= 0 || day >= 32) {
            return DATE_NOT_VALID_DAY
        }

        if (month <= 0 || month >= 13) {
            return DATE_NOT_VALID_MONTH
        }

        if (year < 1900) {
            return DATE_NOT_VALID_YEAR
        }

        // Only the year is compared: if the current year is Y, birth year Y-16 passes and Y-15
        // returns DATE_NOT_VALID_AGE, whatever the day and month.
        if (year > currentYear - 16) {
            return DATE_NOT_VALID_AGE
        }

        return DATE_VALID
    }

    /**
     * Expects at least eight characters once slashes are removed, or substring throws; for
     * example, 01/02/1990 gives 1990-02-01.
     */
    fun formatBirthdate(date: String): String {

        val digits = date.replace("/", "")
        val day = digits.substring(0, 2)
        val month = digits.substring(2, 4)
        val year = digits.substring(4)
        return "$year-$month-$day"
    }

}
