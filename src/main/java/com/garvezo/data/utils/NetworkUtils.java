/*
 * Static connectivity check through the system ConnectivityManager's active network.
 */
package com.garvezo.data.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * A network that is still connecting counts as connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected; the null check has to come
        // first.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
