/*
 * Builds and immediately shows a single-button alert whose button runs the given callback.
 */
package com.garvezo.android.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

class PlpDialog {

    companion object {

        fun show(context: Context, message: String, btnTxt: String, func: () -> Unit) {
            createDialog(context, message, btnTxt, func).show()
        }

        /**
         * Not cancelable, so back presses and outside taps can't close it; the button is the only
         * way out and always runs func.
         */
        private fun createDialog(context: Context, message: String, btnTxt: String, func: () -> Unit): AlertDialog {
            return AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(btnTxt) { _, _ ->
                    func()
                }
                .create()
        }
    }
}
