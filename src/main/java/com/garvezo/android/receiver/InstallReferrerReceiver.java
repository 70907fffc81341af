/*
 * Handles the install-referrer broadcast: it forwards the broadcast to two library receivers, then
 * URL-decodes the referrer extra. It saves the decoded string, its utm_source and utm_campaign
 * values, and the time the campaign was seen in default shared preferences, using one synchronous
 * commit per value.
 */
package com.garvezo.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class InstallReferrerReceiver extends BroadcastReceiver {
	public static Map<String, String> getQueryMap(String query)
	{
		// Splits on & and then on =, keeping only pieces with exactly one key and one value:
		// "a=1&b&c=2=3" gives {a=1}, and a repeated key keeps its last value.
		String[] params = query.split("&");
		Map<String, String> map = new HashMap<>();
		for (String param : params)
		{
			String[] keyValue = param.split("=");
			if(keyValue.length == 2) {
				String name = param.split("=")[0];
				String value = param.split("=")[1];
				map.put(name, value);
			}
		}
		return map;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();

		// These calls run before the extras check, so both library receivers see every broadcast,
		// even one without extras.
		new CampaignTrackingReceiver().onReceive(context, intent);
		new com.google.ads.conversiontracking.InstallReceiver().onReceive(context, intent);

		if(extras == null) {
			return;
		}

		String referrer = extras.getString("referrer");
		if (referrer != null) {
			try {
				// A malformed escape throws IllegalArgumentException here, which is swallowed
				// before anything is saved.
				String decode = URLDecoder.decode(referrer, "UTF-8");

				PreferenceManager.getDefaultSharedPreferences(context).edit().putString("install_referrer", decode).commit();
				Map<String, String> res = getQueryMap(decode);

				String source = res.get("utm_source");
				if(source != null) {
					PreferenceManager.getDefaultSharedPreferences(context).edit().putString("utm_source_my", source).commit();
				}

				String campagne = res.get("utm_campaign");
				if(campagne != null) {
					PreferenceManager.getDefaultSharedPreferences(context).edit().putString("utm_campaign_my", campagne).commit();
					PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("utm_campaign_timestamp_my", System.currentTimeMillis()).commit();
				}

			} catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
			}
		}
	}
}
