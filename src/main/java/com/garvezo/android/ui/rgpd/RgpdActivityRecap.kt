/*
 * Lets the user set marketing and performance consent separately. The checkboxes start from the
 * stored preferences, and validate passes their current states to customiseAndSubmit, which
 * records, stores and finishes with RESULT_OK. The close button leaves through onBackPressed
 * without setting RESULT_OK, so RgpdActivity stays open.
 */
package com.garvezo.android.ui.rgpd

import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatCheckBox

import com.garvezo.android.R

class RgpdActivityRecap : RgpdBaseActivity() {

    companion object {
        /**
         * RgpdActivity matches this code in onActivityResult to recognise the result of this
         * screen.
         */
        const val RGPD_REQUEST_CODE_PARAM = 32866
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gdpr_recap)
        addListener()
        initChoices()
    }

    private fun initChoices() {
        findViewById<AppCompatCheckBox>(R.id.market_option).isChecked = isMarketSdkEnabled()
        findViewById<AppCompatCheckBox>(R.id.perf_option).isChecked = isPerfSdkEnabled()
    }

    private fun addListener() {
        findViewById<ImageButton>(R.id.close).setOnClickListener {
            onBackPressed()
        }

        findViewById<Button>(R.id.validate).setOnClickListener {
            customiseAndSubmit(
                    findViewById<AppCompatCheckBox>(R.id.market_option).isChecked,
                    findViewById<AppCompatCheckBox>(R.id.perf_option).isChecked
            )
        }
    }
}
