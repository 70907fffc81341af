/*
 * Shows the app-rating dialog through AppRate and reports its display and button clicks to
 * AnalyticsSender, tagged with breadCrumb. initAppRate logs the display unless the dont_show_again
 * flag is set in apprate_prefs. It then configures a custom dialog with zero day and launch
 * thresholds and starts AppRate.
 */
package com.garvezo.android.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences

import com.garvezo.android.R
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.activities.BaseActivity
import com.tjeannin.apprate.AppRate

class AppRating(activity: BaseActivity, breadCrumb: String) {

    companion object {
        /**
         * displayAgainDialog reads this file and key to tell whether the dialog was declined for
         * good.
         */
        const val SHARED_PREF_NAME_FILE = "apprate_prefs"
        const val DONT_SHOW_AGAIN_NAME_VALUE = "dont_show_again"
    }

    private val activity: BaseActivity = activity
    private val breadCrumb: String = breadCrumb

    /**
     * Builds a new AppRate on every access. initAppRate reads it once, so its whole chain
     * configures the same instance.
     */
    private val appRate: AppRate
        get() {
            return AppRate(activity)
        }

    fun initAppRate() {
        if (!displayAgainDialog()) {
            AnalyticsSender.getInstance(activity).logDisplayDialogEvent(breadCrumb)
        }

        // With zero minimum days and launches, neither elapsed time nor launch count holds back
        // the prompt.
        appRate.setCustomDialog(createDialog()).setMinDaysUntilPrompt(0)
            .setMinLaunchesUntilPrompt(0).setOnClickListener { _, which ->
                when (which) {
                    // Each button logs its no, later or yes label, resolved from the app's string
                    // resources.
                    DialogInterface.BUTTON_NEGATIVE -> firePopinClickRateEvent(R.string.no)
                    DialogInterface.BUTTON_NEUTRAL -> firePopinClickRateEvent(R.string.later)
                    DialogInterface.BUTTON_POSITIVE -> firePopinClickRateEvent(R.string.yes)
                }
            }.init()
    }

    /**
     * Defaults to false when the key is absent, so the display is logged until the flag is set.
     */
    private fun displayAgainDialog(): Boolean {
        val preferences: SharedPreferences =
            activity.getSharedPreferences(SHARED_PREF_NAME_FILE, Context.MODE_PRIVATE)
        return preferences.getBoolean(DONT_SHOW_AGAIN_NAME_VALUE, false)
    }

    private fun firePopinClickRateEvent(integerRes: Int) {
        AnalyticsSender.getInstance(activity)
            .logPopinClickRateEvent(breadCrumb, activity.getString(integerRes))
    }

    private fun createDialog(): AlertDialog.Builder {
        return AlertDialog.Builder(activity, R.style.DialogTheme)
            .setIcon(R.drawable.ic_launcher).setTitle(R.string.rate_alert_title)
            .setMessage(R.string.rate_alert_des)
            .setPositiveButton(android.R.string.yes, null)
            .setNegativeButton(android.R.string.no, null)
            .setNeutralButton(R.string.update_force_later, null)
    }
}
