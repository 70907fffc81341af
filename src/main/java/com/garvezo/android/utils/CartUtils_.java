package com.garvezo.android.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.garvezo.android.R;
import com.garvezo.android.receiver.AlarmReceiver;
import com.garvezo.domain.Basket;

import io.realm.Realm;

/**
 * Helpers for the notification channel and the persisted basket.
 */
public class CartUtils_ {

    public static final String ANDROID_CHANNEL_ID = "com.garvezo.channel";
    public static final String ANDROID_CHANNEL_NAME = "App Notifications";
    private static final long FIVE_MINUTES_IN_MILLISECONDS = 300000L;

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
        realm.close();
    }

    /**
     * True when no basket is persisted or the persisted one holds no product.
     */
    public static boolean isCartEmpty(){
        return isEmpty(persistedBasket());
    }

    private static Basket persistedBasket() {
        Realm realm = Realm.getDefaultInstance();
        try {
            Basket basket = realm.where(Basket.class).findFirst();
            return basket == null ? null : realm.copyFromRealm(basket);
        } finally {
            realm.close();
        }
    }

    private static boolean isEmpty(Basket basket) {
        return basket == null || basket.getCountProducts() == 0;
    }

    /**
     * Shows the cart item with the action_shopping_cart view and the persisted basket's product
     * count. A tap on the view is handled as a tap on the item.
     */
    public static void displayCartMenuItem(Activity activity, MenuItem cartMenuItem){
        if (cartMenuItem == null) {
            return;
        }
        cartMenuItem.setVisible(true);
        View actionView = cartMenuItem.setActionView(R.layout.action_shopping_cart).getActionView();
        Basket basket = persistedBasket();
        int productCount = basket == null ? 0 : basket.getCountProducts();
        ((TextView) actionView.findViewById(R.id.cart_num_products))
                .setText(String.format(activity.getString(R.string.text_num_products), productCount));
        actionView.setOnClickListener(v -> activity.onOptionsItemSelected(cartMenuItem));
    }

    /**
     * Sets the cart reminder alarm five minutes before the persisted basket expires (updatedAt
     * plus lifetime seconds), as CartComponent.updateTimer does; an empty cart removes it.
     */
    public static void updateAlert(Context context){
        Basket basket = persistedBasket();
        if (isEmpty(basket)) {
            AlarmReceiver.removeAlarm(AlarmReceiver.CART_ALERT_ID, context);
            return;
        }
        long alarmDelta = basket.getUpdatedAt() + basket.getLifetime() * 1000L - FIVE_MINUTES_IN_MILLISECONDS
                - System.currentTimeMillis();
        if (alarmDelta > 0) {
            AlarmReceiver.recordAlarm(context.getString(R.string.push_cart), AlarmReceiver.CART_ALERT_ID,
                    (int) (alarmDelta / 1000), context, null);
        }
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
