/*
 * Adds the stored session id to each outgoing OkHttp request. The id is read from the app's
 * default shared preferences and sent in an idSession header only when a non-empty value is
 * stored.
 */
package com.garvezo.data.net.interceptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

	private Context mContext;

	public HeaderInterceptor(Context context) {
		mContext = context;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {

		Request request = chain.request();
		// The preferences are read on every request, so a session id saved or cleared later
		// applies to the next call without rebuilding the client.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
		String idSession = preferences.getString("id_session_storage", "");

		Request.Builder builder = request.newBuilder();
		// An absent or empty stored value leaves the headers unchanged. header() replaces any
		// existing idSession value rather than adding a second one.
		if (!TextUtils.isEmpty(idSession))
			builder.header("idSession", idSession);
		return chain.proceed(builder.build());
	}
}
