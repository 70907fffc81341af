/*
 * Wraps one FirebaseCrashlytics instance, fetched when the companion loads. init tags reports with
 * Build.DEVICE as the user id and enables collection, and logError skips null messages.
 */
package com.garvezo.android.utils

import android.os.Build

import com.google.firebase.crashlytics.FirebaseCrashlytics

class Crashlytics {

    companion object {

        private val instance = FirebaseCrashlytics.getInstance()

        fun init() {
            instance.setUserId(Build.DEVICE)
            instance.setCrashlyticsCollectionEnabled(true)
        }

        fun logError(message: String?) {
            message?.let {
                instance.log(it)
            }
        }

        fun recordException(throwable: Throwable) {
            instance.recordException(throwable)
        }
    }

}
