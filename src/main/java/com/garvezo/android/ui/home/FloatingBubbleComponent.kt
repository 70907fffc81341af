/*
 * Starts the foreground service behind the developer-mode bubble from an Activity. It passes the
 * service the cutout safe area, a Start display type and the current environment name as intent
 * extras.
 */
package com.garvezo.android.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.garvezo.android.devmode.BZCUrlManager

import info.hannes.floatingview.FloatingViewManager

import java.io.Serializable

internal fun startBubbleService(context: Context) {

    // On API 28 and above the Activity window must not use the NEVER cutout mode; if it does, this
    // throws RuntimeException before any service is started.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val p = (context as Activity).window.attributes
        if (p.layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
            throw RuntimeException("'windowLayoutInDisplayCutoutMode' do not be set to 'never'")
        }
    }

    val intent = Intent(context, FloatingBubbleService::class.java)

    // The cast here, like the earlier one, requires the context to be an Activity.
    val rect = FloatingViewManager.findCutoutSafeArea(context as Activity)
    // The cast to Parcelable makes Kotlin pick the Parcelable putExtra overload.
    intent.putExtra("cutout_safe_area", rect as Parcelable)

    intent.putExtra(
        "bubbleDisplayTypeExtra",
        FloatingBubbleService.DevModeBubbleDisplayType.Start as Serializable
    )

    intent.putExtra("displayNameExtra", BZCUrlManager.environmentManager.getDisplayName())

    // ContextCompat calls startForegroundService on API 26 and above and startService on older
    // versions.
    ContextCompat.startForegroundService(context, intent)
}
