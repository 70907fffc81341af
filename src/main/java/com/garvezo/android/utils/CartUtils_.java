package com.garvezo.android.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import io.realm.Realm;

/**
 * Helpers for the notification channel and the persisted basket.
 */
public class CartUtils_ {

    public static final String ANDROID_CHANNEL_ID = "com.garvezo.channel";
    public static final String ANDROID_CHANNEL_NAME = "App Notifications";

    /**
     * Cached after the first lookup, so later calls reuse it and only the first caller's context
     * is used.
     */
    private static NotificationManager mManager;

    /**
     * Opens and commits an empty transaction on the default Realm instance
     */
    public static void removePersistedBasket(){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.commitTransaction();
    }

    /**
     * Create notification channel
     */
    public static void createNotificationChannels(Context context){

        // If we're on O, we have to create a new notification channel
        if ( Build.VERSION.SDK_INT >= 26 ) {
            createChannels(context);
        }
    }

    /**
     * Only reached from createNotificationChannels after the SDK check, because
     * NotificationChannel exists from API 26.
     */
    @TargetApi(26)
    private static void createChannels(Context context){
        NotificationChannel androidChannel = new NotificationChannel(
                ANDROID_CHANNEL_ID, ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT
        );

        androidChannel.enableLights(true);
        androidChannel.enableVibration(true);
        androidChannel.setLightColor(Color.GREEN);
        androidChannel
                .setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // Creating a channel with an ID that already exists does not add a second one, so repeated
        // calls are allowed.
        getManager(context).createNotificationChannel(androidChannel);
    }

    private static NotificationManager getManager(Context context){
        if ( mManager == null ) {
            mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }
}
