/*
 * Intercepts each Batch push notification before it is built. When the push Bundle has a deeplink
 * entry, it gathers the deeplink, body, title and campaign id into a BATCHPAYLOAD and logs it. It
 * then returns the superclass builder, so how the notification is displayed is not changed.
 */
package com.garvezo.android.utils

import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.batch.android.BatchNotificationInterceptor
import com.garvezo.android.utils.BZCBatchConfig.Companion.BATCH_BODY
import com.garvezo.android.utils.BZCBatchConfig.Companion.BATCH_COMPAIGN_ID
import com.garvezo.android.utils.BZCBatchConfig.Companion.BATCH_DEEPLINK
import com.garvezo.android.utils.BZCBatchConfig.Companion.BATCH_TITLE

class BZCNotificationInterceptor : BatchNotificationInterceptor() {
    override fun getPushNotificationCompatBuilder(context: Context,
                                                  builder: NotificationCompat.Builder,
                                                  args: Bundle, id: Int): NotificationCompat.Builder? {
        // Only the deeplink key gates this step, so the body, title or campaign id may be missing,
        // and getString returns null for any absent key.
        if (args.containsKey(BATCH_DEEPLINK)) {
            val aPayload = BATCHPAYLOAD(args.getString(BATCH_DEEPLINK),
                args.getString(BATCH_BODY),
                args.getString(BATCH_TITLE),
                args.getString(BATCH_COMPAIGN_ID))

            Logger.d(aPayload)
        }

        // Returned on both paths, so pushes without a deeplink are built exactly as the superclass
        // would build them.
        return super.getPushNotificationCompatBuilder(context, builder, args, id)
    }
}
