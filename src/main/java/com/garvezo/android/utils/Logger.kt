/*
 * Static logging helpers: errors go to Android's Log at error level, while debug calls are
 * discarded.
 */
package com.garvezo.android.utils

import android.util.Log
import com.garvezo.android.services.GAEventLogger

open class Logger {


    companion object {

        fun e(throwable: Throwable) {
            // The tag is a fixed prefix plus the formatted date, so it changes between calls.
            Log.e("BZCDEBUG@" + GAEventLogger.formatDate(), "An error occurs : ", throwable)
        }

        fun error(tag: String, message: String, error: Throwable) {
            Log.e(tag, message, error)
        }

        /**
         * debug logging, does nothing
         */
        fun d(text: Any) {
        }

    }

}
