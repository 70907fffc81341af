// Stand-in for the AdWords conversion-tracking SDK's com.google.ads.conversiontracking.InstallReceiver (not served): logs the install referrer.
package com.google.ads.conversiontracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("InstallReceiver", "referrer: " + intent.getStringExtra("referrer"));
    }
}
