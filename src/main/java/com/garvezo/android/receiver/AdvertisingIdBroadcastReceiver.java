/*
 * When the broadcast arrives while the device is connected, reads the advertising id on a new
 * background thread, because the Play Services lookup blocks. If that lookup fails it falls back
 * to the secure Android id, then sends whichever value it got to the API. Nothing happens while
 * offline.
 */
package com.garvezo.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.garvezo.android.R;
import com.garvezo.android.utils.ConnectivityUtils;
import com.garvezo.data.net.ApiManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AdvertisingIdBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context context, Intent intent) {
		if(ConnectivityUtils.isConnected(context)) {
			/** fetch the advertising id off the main thread and send it to the API */
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					String deviceId = null;
					try {
						AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
						deviceId = adInfo.getId();
					} catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
						// Only the three caught exceptions lead here; the fallback value is read
						// through the same context's content resolver.
						deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
					} finally {
						// The update runs in finally, so it is sent whether the id came from Play
						// Services or from ANDROID_ID. Both callbacks are empty, so neither
						// success nor failure is acted on.
						ApiManager.call(context, R.string.screen_type).updateAdvertisingId(deviceId, new Callback<JsonObject>() {
							@Override
							public void success(JsonObject jsonObject, Response response) {
							}

							@Override
							public void failure(RetrofitError error) {
							}
						});
					}

				}
			});
			thread.start();
		}
	}
}
