package com.garvezo.android.utils;

import com.garvezo.data.utils.NetworkUtils;

/**
 * The UI's name for NetworkUtils: isConnected(Context) tells whether a network is up.
 */
public class ConnectivityUtils extends NetworkUtils {
}
