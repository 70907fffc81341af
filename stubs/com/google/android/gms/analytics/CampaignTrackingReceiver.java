// Stand-in for Play services' com.google.android.gms.analytics.CampaignTrackingReceiver (needs the Play services app): logs the campaign referrer.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("CampaignTrackingReceiver", "referrer: " + intent.getStringExtra("referrer"));
    }
}
