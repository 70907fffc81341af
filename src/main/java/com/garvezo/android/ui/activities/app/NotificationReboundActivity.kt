/*
 * Routes a notification tap: it reads an AlarmReceiver.NotificationType from the
 * notificationTypeExtra extra, navigates through Navigator to the payment funnel or the sales
 * screen, and finishes at once without showing a layout of its own.
 */
package com.garvezo.android.ui.activities.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garvezo.android.receiver.AlarmReceiver
import com.garvezo.android.ui.presentation.common.Navigator

class NotificationReboundActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val notificationType = intent.extras?.get("notificationTypeExtra") as? AlarmReceiver.NotificationType

        notificationType?.let {
            when (it) {
                AlarmReceiver.NotificationType.OpenFunnel -> Navigator.navigateToPaymentFunnel(this, false)
                AlarmReceiver.NotificationType.OpenSales -> Navigator.navigateToSales(this)
                else -> {}
            }
        }

        // Finishes whether or not a navigation happened; other or missing types open nothing.
        finish()
    }
}
