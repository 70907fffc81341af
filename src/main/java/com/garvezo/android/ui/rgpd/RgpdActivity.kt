/*
 * Shows the consent prompt, whose content text gets two underlined clickable phrases. One opens
 * the privacy policy page in a custom tab with the session id appended, and the other starts
 * RgpdActivityRecap for per-category choices. The validate and decline buttons go through the base
 * class, which records the choice, stores it and finishes with RESULT_OK. When the recap screen
 * returns RESULT_OK, this screen finishes as well.
 */
package com.garvezo.android.ui.rgpd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.garvezo.android.R
import com.garvezo.android.utils.Misc
import com.garvezo.data.locale.BZCPrefsManager

class RgpdActivity : RgpdBaseActivity() {

    companion object {
        const val NO_LIMITS = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        /**
         * Both link texts must appear verbatim in R.string.gdpr_dialog_content, because setSpan
         * finds them with indexOf; a missing text gives a range starting at -1, which setSpan
         * rejects.
         */
        const val LEGACY_LINK_TEXT = "Politique de confidentialité"
        const val CUSTOMIZE_PREF_LINK_TEXT = "Personnaliser mes choix"
        const val CONNECTION_STATE = "connection_state"
    }

    private val openLegacyScreen = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The flag becomes the default isPvpChecked of every RgpdInfo this screen sends later.
            isPvpScreenChecked = true
            Misc.openCustomTab(widget.context, "${getString(R.string.link_to_rgpd)}&idsession=${BZCPrefsManager.sessionId}")
        }
    }

    private val openRGPDPref = object : ClickableSpan() {
        override fun onClick(widget: View) {
            Intent(widget.context, RgpdActivityRecap::class.java)
                    .apply {
                        // The recap screen's base onCreate reads this extra with !!, so it must be
                        // forwarded from this screen's own intent.
                        putExtra(CONNECTION_STATE, screenName)
                    }.also {
                        startActivityForResult(it, RgpdActivityRecap.RGPD_REQUEST_CODE_PARAM)
                    }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window extend beyond the screen decor bounds.
        window.setFlags(NO_LIMITS, NO_LIMITS)
        setContentView(R.layout.activity_gdpr_top_cts_inversed)
        addListener()
        constructLink()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a submitted recap closes the prompt; leaving the recap with its close button
        // returns no RESULT_OK, so the prompt stays.
        if (requestCode == RgpdActivityRecap.RGPD_REQUEST_CODE_PARAM && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    private fun constructLink() {
        val content = getString(R.string.gdpr_dialog_content)
        val color = ResourcesCompat.getColor(resources, R.color.black, theme)

        findViewById<TextView>(R.id.content).apply {
            val spannedStr = SpannableString(content)
                    .apply {
                        setSpan(openLegacyScreen, LEGACY_LINK_TEXT, color)
                        setSpan(openRGPDPref, CUSTOMIZE_PREF_LINK_TEXT, color)
                    }
            text = spannedStr
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun addListener() {
        findViewById<Button>(R.id.validate).setOnClickListener {
            // Accepting grants both marketing and performance consent, and declining refuses both.
            acceptAndClose(true, true)
        }

        findViewById<Button>(R.id.decline).setOnClickListener {
            declineAndClose(false, false)
        }
    }

    // The consent screen cannot be dismissed with the back button
    override fun onBackPressed() {
        moveTaskToBack(true)
    }
}
