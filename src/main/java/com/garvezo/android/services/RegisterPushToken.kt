/*
 * Forwards a new push token to Adjust and sends it to the backend, together with whether pushes
 * are enabled.
 */
package com.garvezo.android.services

import android.content.Context
import com.adjust.sdk.Adjust
import com.garvezo.android.ui.presenter.send_push.SendPushPresenter
import com.garvezo.android.utils.BatchCustomData
import com.garvezo.data.locale.BZCPrefsManager
import com.facebook.FacebookSdk

class RegisterPushToken {
    /**
     * Read through FacebookSdk at each access instead of being stored.
     */
    private val context: Context
        get() = FacebookSdk.getApplicationContext()

    private val isPushTokenEnabled: Boolean
        get() = BatchCustomData.isPushEnabled(context)

    fun init(token: String) {
        // Tokens are compared by hashCode against the stored token. A token whose hash matches the
        // stored one counts as unchanged, and no request is sent.
        if (pushTokenHashCode() != token.hashCode()) {
            initAdjustWithToken(token)

            val request = SendPushPresenter()
            request.sendPush(isPushTokenEnabled.toString(), token)
        }
    }

    private fun pushTokenHashCode() = BZCPrefsManager.pushToken.hashCode()

    private fun initAdjustWithToken(token: String) = Adjust.setPushToken(token, context)
}
