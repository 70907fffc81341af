/*
 * Sets one span from start to end with exclusive edges, so text inserted at either edge stays
 * unstyled, and returns the same string.
 */
package com.garvezo.android.ui.product.details

import android.text.SpannableString
import android.text.Spanned

fun SpannableString.configSpan(textStyle: Any, start: Int, end: Int): SpannableString =
    apply {
        setSpan(
            textStyle,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
