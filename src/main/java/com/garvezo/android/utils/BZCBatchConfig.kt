/*
 * Sets up the Batch push SDK and wraps its opt-in, in-app messaging and attribution calls. config
 * reads the Batch key from preferences, registers Batch's activity lifecycle helper, installs this
 * package's notification interceptor and event dispatcher, and sets the notification icon and
 * color; startConfig does only the key and lifecycle part. stopShowingBatchMessage and
 * startShowingBatchMessage toggle Batch's do-not-disturb mode, and turning it off shows at most
 * one held message. setAdjustAttribution hooks an Adjust config so attribution changes become
 * Batch user attributes, and the companion holds those attribute names plus the Bundle keys the
 * interceptor reads.
 */
package com.garvezo.android.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.OnAttributionChangedListener
import com.batch.android.Batch
import com.batch.android.BatchActivityLifecycleHelper
import com.batch.android.Config
import com.garvezo.android.R

/**
 * Holds no state, so any new instance behaves the same, which is why the dispatcher can create one
 * for a single call.
 */
class BZCBatchConfig() {

    // Copies the Adjust attribution into Batch user attributes
    private class AttributionListener: OnAttributionChangedListener {
        override fun onAttributionChanged(attribution: AdjustAttribution) {
            val editor = Batch.User.editor()

            // A null field is skipped rather than cleared, so a value saved earlier for that
            // attribute stays in place.
            if (attribution.network != null) {
                editor.setAttribute(ADJUST_NETWORK, attribution.network)
            }
            if (attribution.campaign != null) {
                editor.setAttribute(ADJUST_COMPAIGN, attribution.campaign)
            }
            if (attribution.adgroup != null) {
                editor.setAttribute(ADJUST_ADGROUP, attribution.adgroup)
            }
            if (attribution.creative != null) {
                editor.setAttribute(ADJUST_CREATIVE, attribution.creative)
            }

            // Nothing set on the editor takes effect until this save call.
            editor.save()
        }
    }

    fun config(app: Application) {
        // The key must already be stored under BATCH_STORED_KEY before this runs, otherwise the
        // literal fallback from getBatchKey is used.
        Batch.setConfig(Config(getBatchKey(app)))

        app.registerActivityLifecycleCallbacks(BatchActivityLifecycleHelper())

        Batch.Push.setNotificationInterceptor(BZCNotificationInterceptor())

        Batch.EventDispatcher.addDispatcher(BZCBatchDispatcher())

        Batch.Push.setSmallIconResourceId(R.drawable.ic_menu_bc)
        Batch.Push.setNotificationsColor(Color.parseColor("#1187C0"))
    }

    fun startConfig(app: Application) {
        Batch.setConfig(Config(getBatchKey(app)))

        app.registerActivityLifecycleCallbacks(BatchActivityLifecycleHelper())
    }

    private fun getBatchKey(app: Application) : String {
        val sharedPref: SharedPreferences = LocaleStorageManager.getPreferences(app)
        // The non-null default means getString only yields null if a null was stored explicitly,
        // which the !! would then turn into an exception.
        return sharedPref.getString(BATCH_STORED_KEY, "YOUR_BATCH_API_KEY")!!
    }

    fun optIn(context: Context) {
        Batch.optIn(context)
    }

    fun optOut(context: Context) {
        // Optout Batch data
        Batch.optOutAndWipeData(context)
    }

    fun stopShowingBatchMessage() {
        Batch.Messaging.setDoNotDisturbEnabled(true)
    }

    fun startShowingBatchMessage(context: Context) {
        // Do-not-disturb must be off before popping, or Batch would keep holding the message
        // instead of showing it.
        Batch.Messaging.setDoNotDisturbEnabled(false)

        val message = Batch.Messaging.popPendingMessage()

        if (message != null)
            Batch.Messaging.show(context, message)
    }

    fun setAdjustAttribution(config: AdjustConfig) {
        config.setOnAttributionChangedListener(AttributionListener())
    }

    companion object {
        const val ADJUST_NETWORK: String = "adjust_network"
        const val ADJUST_COMPAIGN: String = "adjust_campaign"
        const val ADJUST_ADGROUP: String = "adjust_adgroup"
        const val ADJUST_CREATIVE: String = "adjust_creative"

        const val BATCH_DEEPLINK: String = "BATCH:DEEPLINK"
        const val BATCH_COMPAIGN_ID: String = "BATCH:COMPAIGNID"
        const val BATCH_TITLE: String = "BATCH:TITLE"
        const val BATCH_BODY: String = "BATCH:BODY"
        const val BATCH_STORED_KEY = "batch_key"
    }
}
