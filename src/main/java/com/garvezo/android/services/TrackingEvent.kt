/*
 * Builds a UtmInfo describing how a screen was opened from its launching intent. The intent's
 * action and flags decide the source and medium. LifeCycleObservers' history decides whether the
 * launch is reported as a return from background.
 */
package com.garvezo.android.services

import android.content.Intent
import com.garvezo.android.utils.BreadCrumb

/**
 * Create a Utm describing how the screen was opened, from its intent
 */
fun createUtm(intent: Intent?): UtmInfo {
    if (intent == null) {
        return UtmInfo()
    }
    val name = BreadCrumb.getName(intent.component)
    val isFromBackground = LifeCycleObservers.isBeingInBackground(intent.component)

    when (intent.action) {
        Intent.ACTION_MAIN -> {
            // The whole flags value is compared as a number, inclusive at both ends: flags of
            // 0x10000000 count as acceptable, while 0x14000000 falls outside and is reported as a
            // push launch.
            val intentAcceptable = intent.flags in 0x10000000..0x10200000
            // utm_source:
            return if (intentAcceptable) {
                UtmInfo(name, utmSource = if (isFromBackground) "FromBackground" else "Storefront(internal)")
            } else {
                // when app is launched by push notification
                UtmInfo(name, utmSource = getUtmSourceForPush(isFromBackground), utmMedium = "push notif")
            }
        }
        // Any VIEW intent is attributed to an email deeplink unless the screen was paused before.
        Intent.ACTION_VIEW -> {
            //email:
            return UtmInfo(name,
                    utmSource = if (isFromBackground) "FromBackground" else "email",
                    utmMedium = "deeplink")
        }
        else -> return UtmInfo(name, utmSource = getUtmSourceForPush(isFromBackground), utmMedium = "push notif")
    }

}

/**
 * A screen that has been paused before is always reported as FromBackground, whatever opened it.
 */
private fun getUtmSourceForPush(isFromBackground: Boolean) = if (isFromBackground) "FromBackground" else "Batch"
