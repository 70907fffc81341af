/*
 * Marks the first occurrence of link inside a SpannableString as a clickable, underlined and
 * coloured range.
 */
@file:JvmName("RgpdActivityKt")

package com.garvezo.android.ui.rgpd

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

fun SpannableString.setSpan(listener: ClickableSpan, link: String, color: Int) {
    // indexOf matches only the first occurrence, and with no match it returns -1, which makes the
    // span range invalid.
    val initialIndex = indexOf(link)
    val finalIndex = initialIndex + link.length
    // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right at the end of the range is absorbed into
    // the span.
    setSpan(listener, initialIndex, finalIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    setSpan(UnderlineSpan(), initialIndex, finalIndex, 0)
    setSpan(ForegroundColorSpan(color), initialIndex, finalIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
}
