/*
 * Sign-up screen that gathers name, email, password, birthday, gender and terms acceptance, then
 * asks SignUpPresenter to create the account. A register tap first moves focus to an invalid
 * field, then checks the terms box and all five fields before calling the presenter. On success
 * the presenter calls back into showSuccess, which stores the session and profile in
 * BZCPrefsManager, sends analytics and Criteo events, opens the sales screen and closes this one.
 * The activity also listens to the RGPD dialog, whose click dismisses it and opens an email
 * chooser.
 */
package com.garvezo.android.ui.sign_up

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.garvezo.android.R
import com.garvezo.android.devmode.BZCUrlManager
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.activities.BaseActivity
import com.garvezo.android.ui.fragments.RGPDFragment
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.utils.AdjustCriteoEvent
import com.garvezo.android.utils.BZCEditText
import com.garvezo.android.utils.BreadCrumb
import com.garvezo.android.utils.SolraRen
import com.garvezo.android.utils.Misc
import com.garvezo.data.locale.BZCPrefsManager
import com.garvezo.domain.model.Member
import com.garvezo.domain.model.SignUpResponse
import com.google.android.material.checkbox.MaterialCheckBox

import java.text.SimpleDateFormat

class RegisterActivity2 : BaseActivity(), SignUpActions, RGPDFragment.RGPDFragmentListener {

    private val rgpdFragment = RGPDFragment()
    private val presenter = SignUpPresenter()

    /**
     * Gender toggle state, starting as male. It decides the civility sent at sign-up and the title
     * stored afterwards.
     */
    private var isMan = true

    override fun getTopLayoutId(): Int = R.id.main

    override fun getLayoutRes(): Int = R.layout.reggister2_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutRes())
        settingToolbar()
        constructLink()
        addListener()
        // The presenter needs this activity as its callback target before any sign-up result can
        // be delivered.
        presenter.action = this
    }

    private fun addListener() {
        findViewById<AppCompatButton>(R.id.register).setOnClickListener {
            // Focus is requested only to draw attention to a field; validate does the real gating.
            checkFieldValid()
            validate()
        }
        findViewById<AppCompatButton>(R.id.sign_in).setOnClickListener { Navigator.navigateToLogin(this) }
        findViewById<Toolbar>(R.id.toolbar_register).setNavigationOnClickListener { onBackPressed() }
        findViewById<ImageButton>(R.id.cgv_button).setOnClickListener {
            // The listener is set on each open, so the dialog's click always reaches onClick here.
            rgpdFragment.listener = this
            rgpdFragment.show(supportFragmentManager, "RGPDFragment")

        }

        findViewById<TextView>(R.id.txt_male).setOnClickListener {
            // Restyling happens only when switching; tapping the gender already selected does
            // nothing.
            if (!isMan) {
                findViewById<TextView>(R.id.txt_male).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<TextView>(R.id.txt_male).setBackgroundResource(R.drawable.shape_purple_border_round_left_selected)
                findViewById<TextView>(R.id.txt_female).setTextColor(ContextCompat.getColor(this, R.color.blue_purple))
                findViewById<TextView>(R.id.txt_female).setBackgroundResource(R.drawable.shape_blue_border_round_right_grey)
                isMan = true
            }
        }

        findViewById<TextView>(R.id.txt_female).setOnClickListener {
            if (isMan) {
                findViewById<TextView>(R.id.txt_female).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<TextView>(R.id.txt_female).setBackgroundResource(R.drawable.shape_purple_border_round_right_selected)
                findViewById<TextView>(R.id.txt_male).setTextColor(ContextCompat.getColor(this, R.color.blue_purple))
                findViewById<TextView>(R.id.txt_male).setBackgroundResource(R.drawable.shape_blue_border_round_left_grey)
                isMan = false
            }
        }

        findViewById<AppCompatButton>(R.id.help_btn).setOnClickListener {
            // The FAQ address gets the current session id appended directly to it.
            Navigator.navigateToHelp(context, BZCUrlManager.getUrlFaq() + BZCPrefsManager.sessionId, false)
        }
    }

    private fun checkFieldValid() {
        // Fields are checked in this fixed order, so when several are invalid the last one in the
        // order, email, ends up with focus.
        if (!findViewById<BZCEditText>(R.id.firstname).isValid()) findViewById<BZCEditText>(R.id.firstname).requestFocus()
        if (!findViewById<BZCEditText>(R.id.lastname).isValid()) findViewById<BZCEditText>(R.id.lastname).requestFocus()
        if (!findViewById<BZCEditText>(R.id.password).isValid()) findViewById<BZCEditText>(R.id.password).requestFocus()
        if (!findViewById<BZCEditText>(R.id.birthday).isValid()) findViewById<BZCEditText>(R.id.birthday).requestFocus()
        if (!findViewById<BZCEditText>(R.id.email).isValid()) findViewById<BZCEditText>(R.id.email).requestFocus()
    }

    private fun validate() {
        // Terms acceptance is checked before the fields, so an unticked box blocks sign-up even
        // when every field is valid.
        if (!isCgvAccepted()) {
            Toast.makeText(this, getString(R.string.reglage_erreur_cgu), Toast.LENGTH_SHORT).show()
            return
        }
        if (findViewById<BZCEditText>(R.id.firstname).isValid() && findViewById<BZCEditText>(R.id.lastname).isValid()
            && findViewById<BZCEditText>(R.id.email).isValid()
            && findViewById<BZCEditText>(R.id.password).isValid() && findViewById<BZCEditText>(R.id.birthday).isValid()
        ) {
            presenter.signUp(context, getMember())
        }

    }

    private fun getMember(): Member {
        // Arguments are positional and follow the Member constructor order: last name, first name,
        // email, password, converted birthday, civility, then false.
        return Member(
            findViewById<BZCEditText>(R.id.lastname).field(), findViewById<BZCEditText>(R.id.firstname).field(),
            findViewById<BZCEditText>(R.id.email).field(), findViewById<BZCEditText>(R.id.password).field(),
            convertToCorrectDateFormat(findViewById<BZCEditText>(R.id.birthday).field()), getCivility(), false
        )
    }

    @SuppressLint("SimpleDateFormat")
    private fun convertToCorrectDateFormat(datestr: String): String {
        val dateConvert = SimpleDateFormat("dd/MM/yyyy")
        val correctDateConvert = SimpleDateFormat("yyyy-MM-dd")
        val date = dateConvert.parse(datestr)
        return correctDateConvert.format(date)
    }

    private fun isCgvAccepted(): Boolean {
        return findViewById<MaterialCheckBox>(R.id.checkbox).isChecked
    }

    //l’attribut “civility” de l’objet Member  avec la valeur “M” ou “F” (requis lors de l’inscription)
    private fun getCivility(): String {
        // Only the two letters M or F are produced, one for each toggle state.
        return if (isMan) "M" else "F"
    }


    private fun constructLink() {
        // Makes the CGV phrase inside the checkbox label a coloured, underlined link.
        // LinkMovementMethod is needed for taps on a ClickableSpan to be dispatched.
        val string = context.getString(R.string.text_checkbox_rgpd_textview_register)
        val spannableString = SpannableString(string)
        val colorCGV = ResourcesCompat.getColor(resources, R.color.text_color_checkbox, theme)
        spannableString.setSpan(openCGV, CGV_TEXT, colorCGV)
        val checkboxText = findViewById<TextView>(R.id.checkboxText)
        checkboxText.text = spannableString
        checkboxText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Declared after constructLink, but property initializers run when the activity is
     * constructed, so the span already exists when onCreate calls constructLink.
     */
    private val openCGV = object : ClickableSpan() {
        override fun onClick(textView: View) {
            Misc.openCustomTab(context, BZCUrlManager.getUrlCGV())
        }
    }

    private fun settingToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_new_design))
    }

    override fun onClick() {
        // The dialog is dismissed before the email intent is launched.
        rgpdFragment.dismiss()
        sendEmail()
    }

    private fun sendEmail() {
        try {
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            // Builds a mailto URI with recipient and subject from resources. ACTION_SENDTO with
            // this data offers only apps that handle mailto.
            emailIntent.data =
                Uri.parse(
                    "mailto:" + resources.getString(R.string.send_mail_to) + "?subject="
                            + resources.getString(R.string.subject_mail)
                )
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(Intent.createChooser(emailIntent, resources.getString(R.string.send_mail)))
        } catch (error: ActivityNotFoundException) {
            // Shown when no installed app can take the chooser's intent.
            Toast.makeText(this, resources.getString(R.string.no_email_app_installed), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showSuccess(data: SignUpResponse) {
        // Storage runs before navigation, so the next screen can read the new session values.
        // finish keeps Back from returning to the form.
        storeUserInfo(data)
        sendAccountRegisterEvent()
        criteoTrackEvents(data.id.toString())
        Navigator.navigateToSales(this)
        finish()
    }

    private fun sendAccountRegisterEvent() {
        val componentName = ComponentName(application.applicationContext, RegisterActivity2::class.java)
        AnalyticsSender.getInstance(this).logAccountCreation(BreadCrumb.getName(componentName))
    }

    private fun criteoTrackEvents(memberId: String) {
        AdjustCriteoEvent.signup(memberId)
    }

    private fun storeUserInfo(data: SignUpResponse) {
        BZCPrefsManager.storeSessionId(data.sessionId)
        BZCPrefsManager.storeMemberId(data.id)
        BZCPrefsManager.storeAwtToken(data.jwt)
        // Profile values are read again from the form fields rather than from the response.
        BZCPrefsManager.storeFirstname(findViewById<BZCEditText>(R.id.firstname).field())
        BZCPrefsManager.storeLastname(findViewById<BZCEditText>(R.id.lastname).field())
        BZCPrefsManager.storeEmail(findViewById<BZCEditText>(R.id.email).field())
        BZCPrefsManager.storePassword(findViewById<BZCEditText>(R.id.password).field())
        // Maps the civility letter to the stored title: M gives "mr", and anything else gives
        // "mme".
        BZCPrefsManager.storeCIV(if ("M" == getCivility()) "mr" else "mme")
    }

    override fun showError(error: Exception) {
        // Falls back to toString when the exception has no localized message.
        displaySnackBar(error.localizedMessage ?: error.toString())
    }

    override fun showProgression(play: Boolean) {
        showProgress(play)
    }

    companion object {
        /**
         * Must appear exactly inside the text_checkbox_rgpd_textview_register string, because the
         * link is located by searching for it.
         */
        private const val CGV_TEXT = "les CGV et la politique de vie privée"
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name on every resume, not only on the first display.
        SolraRen.screenName("register")
    }
}
