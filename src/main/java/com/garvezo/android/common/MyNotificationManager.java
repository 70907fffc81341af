/*
 * Posts the cart notification only when the default shared preference "server_push_cart" is true,
 * and a missing key counts as true. addCartNotif picks a builder by SDK level. Android 8+ uses a
 * channel id, Jelly Bean through 7.x builds a back stack with TaskStackBuilder, and older versions
 * use a plain activity PendingIntent. Each path gives the same icons, text, sound, vibration and
 * lights. Each also attaches an Intent to the given class carrying "KEY_NOTIF" and the
 * notification type. All three post under AlarmReceiver.CART_ALERT_ID, so a new cart notification
 * replaces the previous one instead of adding another.
 */
package com.garvezo.android.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.garvezo.android.R;
import com.garvezo.android.receiver.AlarmReceiver;

public class MyNotificationManager {
    public static final String NOTIFICATION_TYPE_EXTRA = "notificationTypeExtra";


    public static void addCartNotif(Context context, String title, String message, Class<?> actionClass, AlarmReceiver.NotificationType notificationType) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaulting to true means a user who never set this preference still gets notifications.
        boolean hasClientPush = preferences.getBoolean("server_push_cart", true);

        if (hasClientPush) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MyNotificationManager.addCartNotification_API_26(context, title, message, actionClass, notificationType);
            } else {
                // Below API 26 no channel exists, so the builder is created from the context
                // alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    MyNotificationManager.addCartNotification_JELLY_BEAN(context, title, message, actionClass, notificationType);
                } else {
                    MyNotificationManager.addCartNotification(context, title, message, actionClass, notificationType);
                }
            }
        }
    }

    private static void addCartNotification_JELLY_BEAN(Context context,
                                                          String title,
                                                          String message,
                                                          Class<?> actionClass,
                                                          AlarmReceiver.NotificationType notificationType) {
        NotificationCompat.Builder nBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_menu_bc)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.ic_launcher))
                        .setContentTitle(title)
                        .setContentText(message)
                        .setWhen(System.currentTimeMillis())
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .setLights(Color.RED, 100, 3000)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        Intent intent = new Intent(context, actionClass);
        // These extras let the target activity tell that it was opened from this notification, and
        // which type caused it.
        intent.putExtra("KEY_NOTIF", "fromNotif");

        intent.putExtra(NOTIFICATION_TYPE_EXTRA, notificationType);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the parent activities declared in the manifest for actionClass, so Back from the
        // opened screen returns to those parents instead of leaving the app.
        stackBuilder.addParentStack(actionClass);
        stackBuilder.addNextIntent(intent);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any existing matching PendingIntent and
        // replaces its extras, so the latest notificationType is delivered.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        nBuilder.setContentIntent(pendingIntent);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(AlarmReceiver.CART_ALERT_ID, nBuilder.build());
    }

    private static void addCartNotification(Context c, String title, String message,
                                     Class<?> actionClass, AlarmReceiver.NotificationType notificationType) {

        NotificationCompat.Builder nBuilder =
                new NotificationCompat.Builder(c)
                        .setSmallIcon(R.drawable.ic_menu_bc)
                        .setLargeIcon(BitmapFactory.decodeResource(c.getResources(),
                                R.drawable.ic_launcher))
                        .setContentTitle(title)
                        .setContentText(message)
                        .setWhen(System.currentTimeMillis())
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .setLights(Color.RED, 100, 3000)
                        .setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_DEFAULT);

        Intent i = new Intent(c, actionClass);
        i.putExtra("KEY_NOTIF", "fromNotif");
        i.putExtra(NOTIFICATION_TYPE_EXTRA, notificationType);
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 0 for this
        // intent and creates a new one with the new extras.
        final PendingIntent pendingIntent =
                PendingIntent.getActivity(c, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
        nBuilder.setContentIntent(pendingIntent);

        NotificationManager mNotificationManager =
            (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(AlarmReceiver.CART_ALERT_ID, nBuilder.build());
    }

    private static void addCartNotification_API_26(Context context,
                                            String aTitle, String aMessage, Class<?> activityClass, AlarmReceiver.NotificationType notificationType) {

        // On Android 8+ the system shows a notification only if a channel with this id is
        // registered. This method does not create one.
        String id = "com.garvezo.channel";


        // pending intent, go to this page when notification selected
        Intent notificationIntent = new Intent(context, activityClass);
        notificationIntent.putExtra("KEY_NOTIF", "fromNotif");
        notificationIntent.putExtra(NOTIFICATION_TYPE_EXTRA, notificationType);

        int flag;
        // Android 12+ requires each PendingIntent to declare its mutability, so FLAG_IMMUTABLE is
        // added there. Older versions take FLAG_CANCEL_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT;
        } else {
            flag = PendingIntent.FLAG_CANCEL_CURRENT;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, flag);

        // android 8+ notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);

        // On Android 8+ sound, vibration, lights and importance are governed by the channel, so
        // setDefaults, setLights and setPriority matter mainly on older paths. The lights blink
        // red, 100 ms on and 3000 ms off.
        builder
                // Set required fields, including the small icon, the notification title, and text.
                .setSmallIcon(R.drawable.ic_menu_bc)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_launcher))
                .setContentTitle(aTitle)
                .setContentText(aMessage)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setLights(Color.RED, 100, 3000)
                .setAutoCancel(true)
                // Set the intent that will fire when the user taps the notification
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(AlarmReceiver.CART_ALERT_ID, builder.build());
    }
}
