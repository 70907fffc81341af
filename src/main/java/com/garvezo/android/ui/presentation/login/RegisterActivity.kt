/*
 * Runs the sign-up screen: it forwards each form input into streams on RegisterPresenter and shows
 * the validation and navigation results that the presenter sends back through the RegisterView
 * callbacks. Text watchers and click listeners push values with onNext, then ask the presenter's
 * isValid methods about the value just stored, and mark the field with an icon. Error messages
 * appear only when the presenter calls showFieldError, and resetErrors clears them. onCreate fixes
 * the order: injection, then wiring the presenter, then create(), and only after that the campaign
 * value, the listeners and the watchers.
 */
package com.garvezo.android.ui.presentation.login

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.garvezo.android.R
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.activities.BaseActivity
import com.garvezo.android.ui.fragments.RGPDFragment
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.presentation.common.views.LoadingButton
import com.garvezo.android.utils.Misc
import com.garvezo.android.utils.old.Tools

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : BaseActivity(), RegisterView , RGPDFragment.RGPDFragmentListener{

    // Set by getActivityComponent().inject in onCreate. Reading it before then throws
    // UninitializedPropertyAccessException.
    @Inject lateinit var registerPresenter: RegisterPresenter
    // Assigned only when relativeImageButtonNone is tapped; onClick dereferences it, so that
    // callback relies on the dialog having been opened from here.
    private lateinit var rgpdFragment: RGPDFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that registerPresenter is initialised before every later line of
        // onCreate uses it.
        getActivityComponent().inject(this)
        super.onCreate(savedInstanceState)
        lockOrientation()
        displayActionBarHomeButton()
        setTitle(R.string.register_title)
        AnalyticsSender.getInstance(this).logScreenNameEvent(getScreenName())
        // The view is attached and the presenter registered before create(), and every onNext sent
        // by setCampaignTracking, the listeners and the watchers comes after create().
        registerPresenter.setView(this)
        registerPresenter(registerPresenter)
        registerPresenter.create()
        setCampaignTracking()
        initTextView()
        initListeners()
        addTextWatchers()
    }

    override fun getLayoutRes() = R.layout.activity_register
    override fun getTopLayoutId() = R.id.rootView
    override fun showProgress(isShown: Boolean) {
    }

    // The base call handles the back press as usual, then onboarding is opened with the flag true,
    // so leaving this screen always leads to onboarding.
    override fun onBackPressed() {
        super.onBackPressed()
        Navigator.navigateToOnboarding(this,true)
    }

    // Returns true for every item, so any menu item counts as handled, even though only the home
    // item does anything.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    // Builds the legal-terms label for ctaCGV from a string resource and underlines its closing
    // phrase.
    private fun initTextView() {
        val cgvPartialTextSpan = SpannableStringBuilder()
        cgvPartialTextSpan.append("les CGV et la politique de vie privée")

        val colorDigitsPartialText = SpannableStringBuilder()
        colorDigitsPartialText.append("")

        val cgvEntireTextSpan = SpannableStringBuilder()

        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.blue_bzc))
        val underlineSpan = UnderlineSpan()

        // Tablets use a separate string resource; either one must end with the phrase in
        // cgvPartialTextSpan for the underline offsets to land on it.
        if (!Tools.isTablet(this)) {
            cgvEntireTextSpan.append(getString(R.string.text_checkbox_rgpd_textview))

        } else {
            cgvEntireTextSpan.append(getString(R.string.text_checkbox_rgpd_textview_tablet))
        }

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                Log.i("BZCDialogFragment", "click sur un texte")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
            }
        }
        // Underline the trailing CGV / privacy policy part of the text
        cgvEntireTextSpan.setSpan(underlineSpan, cgvEntireTextSpan.length - cgvPartialTextSpan.length, cgvEntireTextSpan.length - colorDigitsPartialText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The underline starts cgvPartialTextSpan.length characters from the end: that phrase has
        // 37 characters, so with a 60-character resource string the span starts at index 23, and
        // its end is pulled back by the length of the second builder.
        ctaCGV.text = cgvEntireTextSpan

    }

    private fun initListeners() {
        // While the button is in its loading state, taps are ignored, so one sign-up request
        // cannot be sent twice.
        ctaSignup.setOnClickListener {
            if (!ctaSignup.isLoading())
                registerPresenter.onSignUpClicked()
        }
        ctaSignin.setOnClickListener { Navigator.navigateToLogin(this) }
        woman.setOnClickListener { selectGender(GENDER_WOMAN) }

        man.setOnClickListener { selectGender(GENDER_MAN) }

        // The label and its surrounding layout open the same page in a custom tab, so either tap
        // target works.
        ctaCGV.setOnClickListener {
            val link = "http://fr.store.example/home/mobileCGV/"
            Misc.openCustomTab(context, link)

        }
        // Synthetic view accessors return null when the inflated layout lacks that view, so these
        // listeners are attached only in layouts that contain it.
        if (relativeLayoutctaCGV != null) {
            relativeLayoutctaCGV.setOnClickListener {
                val link = "http://fr.store.example/home/mobileCGV/"
                Misc.openCustomTab(context, link)
            }
        }
        if (relativeImageButtonNone != null) {
            relativeImageButtonNone.setOnClickListener {
                // A new dialog is made on each tap and stored, with this activity as listener, so
                // that onClick can dismiss the one currently shown.
                val dialog = RGPDFragment()
                rgpdFragment = dialog
                rgpdFragment.listener = this
                rgpdFragment.show(supportFragmentManager, "RGPDFragment")
                Log.i("RegisterActivity", "click sur imageButton")
            }
        }
        if (checkBox1 != null) {

            checkBox1.setOnClickListener {
                // A click listener runs after the box has toggled, so isChecked is already the new
                // state when it is sent to the presenter.
                registerPresenter.isOptinCgv().onNext(checkBox1.isChecked)
                Log.i("RegisterActivity", "click sur checkBox1")

            }
        }
        if (checkBox2 != null) {

            checkBox2.setOnClickListener {
                registerPresenter.isOptinPartner().onNext(checkBox2.isChecked)
                Log.i("RegisterActivity", "click sur checkBox2")

            }
        }

    }

    private fun addTextWatchers() {
        // The four text watchers share one pattern: store the text, or "" when null, then validate
        // what was stored, set the icon, and clear any shown error once the field is valid. An
        // invalid value only changes the icon; no message appears until showFieldError.
        firstname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null)
                    registerPresenter.getFirstname().onNext(s.toString())
                else
                    registerPresenter.getFirstname().onNext("")

                // Validation reads the value back from the presenter's stream, which the previous
                // statement has just updated, instead of using s directly.
                val isValid = registerPresenter.isValidFirstname(registerPresenter.getFirstname().value)

                setFieldValid(firstname, isValid)

                if (isValid) {
                    firstnameTextLayout.error = null
                    firstnameTextLayout.isErrorEnabled = false
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        lastname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null)
                    registerPresenter.getLastname().onNext(s.toString())
                else
                    registerPresenter.getLastname().onNext("")

                val isValid = registerPresenter.isValidLastname(registerPresenter.getLastname().value)

                setFieldValid(lastname, isValid)

                if (isValid) {
                    lastnameTextLayout.error = null
                    lastnameTextLayout.isErrorEnabled = false
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null)
                    registerPresenter.getEmail().onNext(s.toString())
                else
                    registerPresenter.getEmail().onNext("")

                val isValid = registerPresenter.isValidEmail(registerPresenter.getEmail().value)

                setFieldValid(email, isValid)

                if (isValid) {
                    emailTextLayout.error = null
                    emailTextLayout.isErrorEnabled = false
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null)
                    registerPresenter.getPassword().onNext(s.toString())
                else
                    registerPresenter.getPassword().onNext("")

                val isValid = registerPresenter.isValidPassword(registerPresenter.getPassword().value)

                setFieldValid(password, isValid)

                if (isValid) {
                    passwordTextLayout.error = null
                    passwordTextLayout.isErrorEnabled = false
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // DateFormater is attached as a watcher and also exposes the text as an observable; if
        // textAsObservable is null, the safe call skips the subscription and the birthdate is
        // never sent.
        val df = DateFormater(birthdate)
        birthdate.addTextChangedListener(df)

        val dateObservable = df.textAsObservable

        dateObservable?.subscribe { date: String? ->
            if (date != null) {
                registerPresenter.getBirthdate().onNext(date)
            } else {
                registerPresenter.getBirthdate().onNext("")
            }

            val validationResult = registerPresenter.isValidBirthdate(registerPresenter.getBirthdate().value)
            // The birthdate check returns a result code instead of a Boolean; only DATE_VALID
            // counts as valid, and every other code marks the field invalid.
            val isValid = validationResult == RegisterPresenter.DATE_VALID

            setFieldValid(birthdate, isValid)

            if (isValid) {
                birthdateTextLayout.error = null
                birthdateTextLayout.isErrorEnabled = false
            }
        }
    }

    // Swaps both icons so that exactly one gender looks selected, and sends the code as a string
    // ("1" or "2"); any other value leaves the icons and the presenter as they are.
    private fun selectGender(gender: Int) {
        if (gender == GENDER_MAN) {
            woman.setImageDrawable(resources.getDrawable(R.drawable.gender_woman_off))
            man.setImageDrawable(resources.getDrawable(R.drawable.gender_man_on))

            registerPresenter.getGender().onNext(GENDER_MAN.toString())
        } else if (gender == GENDER_WOMAN) {
            woman.setImageDrawable(resources.getDrawable(R.drawable.gender_woman_on))
            man.setImageDrawable(resources.getDrawable(R.drawable.gender_man_off))

            registerPresenter.getGender().onNext(GENDER_WOMAN.toString())
        }
    }

    // finish() removes the sign-up screen, so pressing back from sales does not return here.
    override fun gotoHome() {

        Navigator.navigateToSales(this)
        finish()
    }

    // An empty message tells the two-argument overload to use that field's default text.
    override fun showFieldError(fieldType: Int) {
        showFieldError(fieldType, "")
    }

    override fun showFieldError(fieldType: Int, errorMsg: String) {
        when (fieldType) {
            // Gender has no text layout, so an error for it shows nothing.
            FIELD_TYPE_GENDER -> {}
            FIELD_TYPE_FIRSTNAME -> {
                // With no message given, the text is the general error string, a space and the
                // field-name string joined together; the field then takes focus so the user sees
                // it.
                val msg = if (errorMsg.isEmpty()) getString(R.string.reglage_erreur_general) + " " + getString(R.string.reglage_prenomn) else errorMsg
                firstnameTextLayout.isErrorEnabled = true
                firstnameTextLayout.error = msg

                firstname.requestFocus()
            }
            FIELD_TYPE_LASTNAME -> {
                val msg = if (errorMsg.isEmpty()) getString(R.string.reglage_erreur_general) + " " + getString(R.string.reglage_nom) else errorMsg

                lastnameTextLayout.isErrorEnabled = true
                lastnameTextLayout.error = msg

                lastname.requestFocus()
            }
            FIELD_TYPE_EMAIL -> {
                val msg = if (errorMsg.isEmpty()) getString(R.string.error_email_empty) else errorMsg

                emailTextLayout.isErrorEnabled = true
                emailTextLayout.error = msg

                email.requestFocus()
            }
            FIELD_TYPE_PASSWORD -> {
                val msg = if (errorMsg.isEmpty()) getString(R.string.error_password_empty) else errorMsg

                passwordTextLayout.isErrorEnabled = true
                passwordTextLayout.error = msg

                password.requestFocus()
            }
            FIELD_TYPE_BIRTHDATE -> {
                val msg = if (errorMsg.isEmpty()) getString(R.string.error_invalid_birth_date) else errorMsg

                birthdateTextLayout.isErrorEnabled = true
                birthdateTextLayout.error = msg

                birthdate.requestFocus()
            }
        }
    }

    override fun showError(error: String) {
        displaySnackBar(error)
    }

    // Clears both the message and the error-enabled state on all five layouts, the inverse of
    // showFieldError.
    override fun resetErrors() {
        firstnameTextLayout.error = null
        lastnameTextLayout.error = null
        emailTextLayout.error = null
        passwordTextLayout.error = null
        birthdateTextLayout.error = null

        firstnameTextLayout.isErrorEnabled = false
        lastnameTextLayout.isErrorEnabled = false
        emailTextLayout.isErrorEnabled = false
        passwordTextLayout.isErrorEnabled = false
        birthdateTextLayout.isErrorEnabled = false
    }

    // Deletes only the install_referrer key from the default shared preferences; the other keys
    // stay.
    override fun removeInstallReferer() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().remove("install_referrer").apply()
    }

    // Puts the valid or invalid icon at the end of the field and clears the other compound
    // drawable positions.
    override fun setFieldValid(field: EditText, isValid: Boolean) {
        if (isValid) {
            field.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.valid_field), null)
        } else {
            field.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_not_valid), null)
        }

    }

    override fun changeSubmitState(state: LoadingButton.State) {
        // Runs the change on the UI thread, so the presenter can call this from any thread; when
        // already on the UI thread it runs at once.
        runOnUiThread { ctaSignup.changeState(state) }
    }

    private fun setCampaignTracking() {
        // Sends the stored campaign value to the presenter, or "" when the key is absent.
        registerPresenter.getOperation().onNext(PreferenceManager.getDefaultSharedPreferences(context).getString("utm_campaign_my", ""))
    }

    // Callback from the RGPD dialog: it closes the dialog and then opens the email composer.
    override fun onClick() {
        Log.i("RegisterActivity", "click sur envoie mail")
        rgpdFragment.dismiss()
        sendEmail()


    }
    // Builds a send intent with a fixed recipient and subject and shows it in a chooser so the
    // user picks the mail app.
    fun sendEmail() {
        val intent = Intent(Intent.ACTION_SEND)
        val link = "support@store.example"
        intent.type = "vnd.android.cursor.dir/email"
        val to = arrayOf(link)
        intent.putExtra(Intent.EXTRA_EMAIL, to)
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
        intent.let { startActivity(Intent.createChooser(intent, "Send email...")) }
    }
    // Gender codes and field types share the same small integers (GENDER_MAN equals
    // FIELD_TYPE_FIRSTNAME), so each constant only has meaning in the method that reads it.
    companion object {

        val FIELD_TYPE_GENDER = 0
        val GENDER_MAN = 1
        val GENDER_WOMAN = 2

        val FIELD_TYPE_FIRSTNAME = 1
        val FIELD_TYPE_LASTNAME = 2
        val FIELD_TYPE_EMAIL = 3
        val FIELD_TYPE_PASSWORD = 4
        val FIELD_TYPE_BIRTHDATE = 5
    }
}
