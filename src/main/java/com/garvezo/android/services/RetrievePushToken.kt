package com.garvezo.android.services

import com.google.firebase.messaging.FirebaseMessaging

/**
 * Get the push token from firebase using their SDK
 * then register it
 */
class RetrievePushToken {

    companion object {
        fun getToken() {
            // A failed task is ignored without retry. The listener runs on the main thread.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {

                    val registerPushToken = RegisterPushToken()
                    registerPushToken.init(task.result)
                }
            }
        }
    }
}
