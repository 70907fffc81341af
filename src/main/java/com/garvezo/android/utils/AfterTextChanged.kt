/*
 * Gives TextWatcher default before-change and on-change callbacks that pass the text to Logger.d,
 * so implementers only write afterTextChanged.
 */
package com.garvezo.android.utils

import android.text.TextWatcher

interface AfterTextChanged : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        Logger.d(s)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        Logger.d(s)
    }
}
