// Stand-in for the Batch SDK's com.batch.android.BatchNotificationInterceptor (not served): may change a push notification before display.
package com.batch.android;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

public abstract class BatchNotificationInterceptor {

    /** Returns the builder as it is. */
    public NotificationCompat.Builder getPushNotificationCompatBuilder(Context context,
            NotificationCompat.Builder defaultBuilder, Bundle pushIntentExtras, int notificationId) {
        return defaultBuilder;
    }
}
