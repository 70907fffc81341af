/*
 * Marks the first occurrence of a phrase in a spannable string as clickable, underlined and
 * coloured; JvmName fixes the generated JVM class name.
 */
@file:JvmName("RegisterActivity2Kt")

package com.garvezo.android.ui.sign_up

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

fun SpannableString.setSpan(listener: ClickableSpan, link: String, color: Int) {
    val startCGVIndex = indexOf(link)
    // Despite its name this holds the length: a 10-character phrase found at index 4 spans 4 to
    // 14. The phrase must be present, or indexOf yields -1.
    val endCGVIndex = link.length
    setSpan(listener, startCGVIndex, startCGVIndex + endCGVIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    setSpan(UnderlineSpan(), startCGVIndex, startCGVIndex + endCGVIndex, 0)
    setSpan(ForegroundColorSpan(color), startCGVIndex, startCGVIndex + endCGVIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
}
