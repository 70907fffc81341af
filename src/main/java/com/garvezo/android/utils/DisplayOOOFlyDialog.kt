/*
 * Shows a confirmation dialog from a SalesActivity that offers to open an external travel site,
 * and logs analytics for the display and for each button click. show builds a breadcrumb from the
 * activity's BreadCrumb name plus a tab label chosen by page. It logs the display event, then
 * builds and shows the dialog. Both button listeners capture that same breadcrumb, so click events
 * pair with the display event.
 */
package com.garvezo.android.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.garvezo.android.R
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.activities.SalesActivity
import com.garvezo.android.ui.presentation.common.Navigator

class DisplayOOOFlyDialog {

    companion object {

        const val ACCUEIL_PAGE = 1
        const val OOOFLY_PAGE = 2

        /**
         * These hold string resource ids; each serves as the button label and is also resolved to
         * text for the click analytics event.
         */
        const val ok = R.string.dialog_positive_button_ooofly
        const val no = R.string.dialog_negative_button_ooofly

        fun show (activity: SalesActivity, page :Int) {
            // Any page value other than ACCUEIL_PAGE, including OOOFLY_PAGE or an unknown int,
            // gets the ooofly tab label.
            val breadCrumb = BreadCrumb.getName(activity.componentName) + getPageName(activity, page)
            AnalyticsSender.getInstance(activity).logPopinilizDisplayEvent(breadCrumb)
            buildDialog(activity, breadCrumb).show()
        }

        private fun getPageName (activity: SalesActivity, type: Int) :String{
            return if (type == ACCUEIL_PAGE) {
                getString(activity, R.string.home_tab)
            } else {
                getString(activity, R.string.ooofly_tab)
            }
        }

        private fun buildDialog (activity: SalesActivity, breadCrumb : String) : AlertDialog{
            val dialog = AlertDialog.Builder(activity)
                    .setTitle(R.string.dialog_title_ooofly)
                    .setMessage(R.string.dialog_message_open_ooofly)
                    .setPositiveButton(ok,
                            DialogInterface.OnClickListener { dialog, which ->
                                Navigator.navigateToSite(activity,
                                    "https://travel.example/?utm_source=shop-partner&utm_medium=app-android&utm_campaign=menu-navigation&utm_content=menu-horizontal")
                                // The click event is logged after navigation starts, using the
                                // resolved text of the positive label; AlertDialog dismisses
                                // itself on a button click.
                                AnalyticsSender.getInstance(activity).logPopinClickIdilizEvent(breadCrumb, getString(activity, ok))
                            })
                    .setNegativeButton(no) { dialog, which ->
                        dialog.dismiss()
                        // The dialog is dismissed before logging, and the event carries the
                        // resolved negative label text.
                        AnalyticsSender.getInstance(activity).logPopinClickIdilizEvent(breadCrumb, getString(activity, no))
                    }
                    .create()

            return dialog
        }

        private fun getString (activity: SalesActivity, resource: Int) :String {
            return activity.getString(resource)
        }
    }
}
