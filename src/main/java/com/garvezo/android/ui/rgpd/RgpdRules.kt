/*
 * Decides SDK start-up and whether to show the consent prompt. initSDKs calls initBatch only when
 * marketing consent is stored, and passes the stored performance flag to initPerfSdk.
 * displayRGPDdialog starts RgpdActivity for a result, tagged with a screen name taken from the
 * calling activity, unless consent was already asked and BZCUrlManager.isForceRGPD is off.
 */
package com.garvezo.android.ui.rgpd

import android.app.Activity
import android.content.Intent

import com.garvezo.android.App
import com.garvezo.android.devmode.BZCUrlManager
import com.garvezo.android.ui.activities.AboutActivity
import com.garvezo.android.ui.presentation.login.WelcomeActivity
import com.garvezo.data.locale.BZCPrefsManager

class RgpdRules {
    companion object {

        fun initSDKs(app: App){
            if (getSdkMarketConsent()) app.initBatch()
            app.initPerfSdk(getSdkPerfEnabled())
        }

        @JvmStatic
        fun getRgpdScreen(activity: Activity)  =
             when (activity) {
                 is WelcomeActivity -> RgpdScreen.POPIN_NOT_LOGGED
                 is AboutActivity -> RgpdScreen.PRIVACY_POLICY
                 else -> RgpdScreen.POPIN_NOT_LOGGED
             }.name


        private fun getSdkMarketConsent() = BZCPrefsManager.rgpdMarketing

        private fun getSdkPerfEnabled() = BZCPrefsManager.rgpdPerformance
    }

    fun displayRGPDdialog(activity: Activity, isAlreadyAsked: Boolean) {
        Intent(activity, RgpdActivity::class.java)
                .apply {
                    putExtra(RgpdActivity.CONNECTION_STATE, getRgpdScreen(activity))
                    // Brings an existing RgpdActivity forward instead of stacking a second one.
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }.also {
                    if (BZCUrlManager.isForceRGPD || isAlreadyAsked.not()) {
                        activity.startActivityForResult(it, RgpdBaseActivity.RGPD_REQUEST_CODE)
                    }
                }
    }
}
