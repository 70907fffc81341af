/*
 * Sets the theme's selectableItemBackground as a CardView's foreground, so taps show the standard
 * touch feedback above the card's content.
 */
package com.garvezo.android.ui.activities.devoption.adapter.viewholder

import android.util.TypedValue
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

internal fun CardView.addBackgroundRipple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(
        android.R.attr.selectableItemBackground,
        outValue,
        true
    )

    foreground = ContextCompat.getDrawable(context, outValue.resourceId)
}
