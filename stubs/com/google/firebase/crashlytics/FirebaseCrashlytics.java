// Stand-in for Firebase's com.google.firebase.crashlytics.FirebaseCrashlytics (needs google-services): writes reports to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /**
     * Starts false, so log and recordException print nothing until enabled; Crashlytics collects
     * by default.
     */
    private boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        Log.d(TAG, "user id: " + identifier);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void log(String message) {
        if (collectionEnabled) Log.d(TAG, message);
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) Log.e(TAG, "non-fatal exception", throwable);
    }
}
