// Stand-in for the Batch SDK's com.batch.android.Batch (push and in-app messaging, not served): keeps its settings and logs.
package com.batch.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No push service or Batch server is reached: settings and user data are kept in memory and
 * logged, and no message ever arrives.
 */
public final class Batch {

    private static final String TAG = "Batch";

    private static Config config;
    private static boolean optedOut;
    private static Activity startedActivity;

    private Batch() {
    }

    public static synchronized void setConfig(Config config) {
        Batch.config = config;
    }

    public static synchronized void optIn(Context context) {
        optedOut = false;
    }

    public static synchronized void optOutAndWipeData(Context context) {
        optedOut = true;
        User.identifier = null;
        User.attributes.clear();
    }

    static synchronized void onStart(Activity activity) {
        startedActivity = activity;
        // Only records and logs the activity, where Batch would start its session and reach its
        // servers.
        Log.d(TAG, "started " + activity.getClass().getSimpleName() + (config == null ? " without a config" : ""));
    }

    static synchronized void onStop(Activity activity) {
        if (startedActivity == activity) startedActivity = null;
    }

    private static synchronized boolean isOptedOut() {
        return optedOut;
    }

    public static final class Push {
        /**
         * These settings are kept but never applied, as no notification is built here, whereas
         * Batch applies them to the pushes it shows.
         */
        private static BatchNotificationInterceptor notificationInterceptor;
        private static int smallIconResourceId;
        private static int notificationsColor;

        private Push() {
        }

        public static void setNotificationInterceptor(BatchNotificationInterceptor interceptor) {
            notificationInterceptor = interceptor;
        }

        public static void setSmallIconResourceId(int resourceId) {
            smallIconResourceId = resourceId;
        }

        public static void setNotificationsColor(int color) {
            notificationsColor = color;
        }
    }

    public static final class EventDispatcher {
        private static final List<BatchEventDispatcher> dispatchers = new ArrayList<>();

        public enum Type {
            NOTIFICATION_DISPLAY,
            NOTIFICATION_OPEN,
            NOTIFICATION_DISMISS
        }

        /** What an event is about. */
        public interface Payload {
            /** The message or notification data, if any. */
            Object getMessagingPayload();
        }

        private EventDispatcher() {
        }

        public static synchronized void addDispatcher(BatchEventDispatcher dispatcher) {
            // Dispatchers added here are never called, as no push event arises, whereas Batch
            // calls them as notifications are displayed, opened or dismissed.
            dispatchers.add(dispatcher);
        }
    }

    public static final class Messaging {
        private static boolean doNotDisturb;

        /** Told about the life of in-app messages. */
        public interface LifecycleListener2 {
            void onBatchMessageShown(String messageIdentifier);

            void onBatchMessageClosed(String messageIdentifier);

            void onBatchMessageActionTriggered(String messageIdentifier, int index, BatchMessageAction action);

            boolean onBatchInAppMessageReady(BatchInAppMessage message);
        }

        private Messaging() {
        }

        public static synchronized void setDoNotDisturbEnabled(boolean enabled) {
            // Only stored, as no message arrives here to be held back the way Batch does.
            doNotDisturb = enabled;
        }

        /** The message held back while do-not-disturb was on; none, as no message arrives here. */
        public static BatchMessage popPendingMessage() {
            return null;
        }

        public static void show(Context context, BatchMessage message) {
            Log.d(TAG, "show message " + message);
        }
    }

    public static final class User {
        private static String identifier;
        private static final Map<String, Object> attributes = new HashMap<>();

        private User() {
        }

        public static BatchUserDataEditor editor() {
            return new BatchUserDataEditor();
        }

        public static void trackTransaction(double amount) {
            if (!isOptedOut()) Log.d(TAG, "transaction " + amount);
        }

        public static void trackEvent(String event) {
            if (!isOptedOut()) Log.d(TAG, "event " + event);
        }

        static synchronized void save(boolean identifierChanged, String newIdentifier, Map<String, Object> changes) {
            if (isOptedOut()) return;
            if (identifierChanged) identifier = newIdentifier;
            // Kept in memory and logged only, where Batch would send the user data to its servers.
            attributes.putAll(changes);
            Log.d(TAG, "user " + identifier + " " + attributes);
        }
    }

    public static final class Debug {
        private Debug() {
        }

        /** Batch's debug screen is part of the SDK, which is not here. */
        public static void startDebugActivity(Context context) {
            Log.d(TAG, "debug screen not available");
        }
    }
}
