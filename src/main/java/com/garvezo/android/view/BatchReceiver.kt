/*
 * A broadcast receiver that logs the push provider name and registration token carried in the
 * intent extras, ignoring a null intent.
 */
package com.garvezo.android.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class BatchReceiver : BroadcastReceiver(){

    override fun onReceive(context: Context?, intent: Intent?) {
        if (null == intent) {
            return
        }
        val tokenName = intent.getStringExtra("provider_name")
        val token: String? = intent.getStringExtra("registration_id")
        Log.i("MyTokenReceiver", "Got registration (from provider $tokenName): $token")
    }
}
