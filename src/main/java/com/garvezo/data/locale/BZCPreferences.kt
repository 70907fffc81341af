/*
 * Holds one process-wide default SharedPreferences: setConfig assigns it only on the first call,
 * and calling getInstance before any setConfig throws because the lateinit field is still unset.
 */
package com.garvezo.data.locale

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import java.util.concurrent.atomic.AtomicBoolean

class BZCPreferences private constructor() {

    companion object {
        @Volatile
        private lateinit var INSTANCE: SharedPreferences
        private val initialized = AtomicBoolean(false)

        fun setConfig(context: Context) {
            if (!initialized.getAndSet(true)) {
                INSTANCE = PreferenceManager.getDefaultSharedPreferences(context)
            }
        }

        fun getInstance(): SharedPreferences {
            return INSTANCE
        }
    }


}
