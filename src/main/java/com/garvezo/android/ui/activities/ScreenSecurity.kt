/*
 * Gates the developer options behind a code typed on an on-screen keypad. The expected code is
 * today's date formatted as ddMMyy by the device clock. Digit buttons append their label to a
 * shared buffer, and cancel clears it. Validate either enables dev mode and opens the dev options
 * welcome menu, or clears the buffer and shows an error toast.
 */
package com.garvezo.android.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.garvezo.android.R
import com.garvezo.android.ui.activities.devoption.DevSettingsActivity
import com.garvezo.android.ui.activities.devoption.model.DevOptionsMenu
import com.garvezo.android.ui.presentation.common.Navigator
import java.text.SimpleDateFormat
import java.util.Date

class ScreenSecurity : AppCompatActivity(), View.OnClickListener {

    /**
     * Holds the digits entered so far; it has no length cap, so more than six digits simply fail
     * validation.
     */
    private val code = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_screen_security)

        findViewById<Button>(R.id.buttonCancel).setOnClickListener(this)
        findViewById<Button>(R.id.buttonValidate).setOnClickListener(this)
        findViewById<Button>(R.id.button0).setOnClickListener(this)
        findViewById<Button>(R.id.button1).setOnClickListener(this)
        findViewById<Button>(R.id.button2).setOnClickListener(this)
        findViewById<Button>(R.id.button3).setOnClickListener(this)
        findViewById<Button>(R.id.button4).setOnClickListener(this)
        findViewById<Button>(R.id.button5).setOnClickListener(this)
        findViewById<Button>(R.id.button6).setOnClickListener(this)
        findViewById<Button>(R.id.button7).setOnClickListener(this)
        findViewById<Button>(R.id.button8).setOnClickListener(this)
        findViewById<Button>(R.id.button9).setOnClickListener(this)
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener(this)
    }

    private fun goToDevMode() {
        if (validate()) {
            DevSettingsActivity.setIsDevModeEnabled(true)
            // Dev mode is flagged before navigating, and this screen finishes so going back from
            // dev options does not return to the keypad.
            Navigator.navigateToDevOptions2(this, DevOptionsMenu.MenuWelcome)
            finish()
        }
    }

    private fun validate(): Boolean {
        var isValidate = false
        // The length check and the comparison must both pass; on any failure the buffer is cleared
        // so the next attempt starts empty.
        if (code.length == 6 && code.toString() == getCurrentDate()) {
            isValidate = true
        } else {
            code.clear()
            Toast.makeText(this, getString(R.string.wrong_password), Toast.LENGTH_SHORT).show()
        }

        return isValidate
    }

    /**
     * Uses the default locale and time zone, so the expected code changes at local midnight.
     */
    private fun getCurrentDate(): String = SimpleDateFormat("ddMMyy").format(Date())

    override fun onClick(v: View?) {
        when (v) {
            // Each branch compares v by identity with a fresh findViewById lookup, which returns
            // the same view registered in onCreate.
            findViewById<Button>(R.id.buttonCancel) -> code.clear()
            findViewById<Button>(R.id.buttonValidate) -> goToDevMode()
            findViewById<Button>(R.id.button0),
            findViewById<Button>(R.id.button1),
            findViewById<Button>(R.id.button2),
            findViewById<Button>(R.id.button3),
            findViewById<Button>(R.id.button4),
            findViewById<Button>(R.id.button5),
            findViewById<Button>(R.id.button6),
            findViewById<Button>(R.id.button7),
            findViewById<Button>(R.id.button8),
            findViewById<Button>(R.id.button9) -> code.append((v as Button).text)
            findViewById<ImageView>(R.id.closeBtn) -> finish()
        }
    }
}
