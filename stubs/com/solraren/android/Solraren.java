// Stand-in for the com.solraren.android SDK's entry point com.solraren.android.Solraren (not served): logs what the app reports.
package com.solraren.android;

import android.content.Context;
import android.util.Log;

import com.solraren.android.api.model.Transaction;

/**
 * Nothing leaves the app: while the user is opted in, each report is written to the log.
 */
public final class Solraren {

    private static final String TAG = "Solraren";
    private static boolean optedIn = true;

    private Solraren() {
    }

    public static void send(String screenName) {
        if (isOptedIn()) Log.d(TAG, "screen " + screenName);
    }

    public static void send(String screenName, String value) {
        if (isOptedIn()) Log.d(TAG, "screen " + screenName + " " + value);
    }

    public static void send(Transaction transaction) {
        if (isOptedIn()) Log.d(TAG, "transaction " + transaction);
    }

    public static synchronized void optIn(Context context) {
        optedIn = true;
    }

    public static synchronized void optOut(Context context) {
        optedIn = false;
    }

    private static synchronized boolean isOptedIn() {
        return optedIn;
    }
}
