/*
 * Opens web pages in a Chrome Custom Tab with the app's toolbar colour and slide animations. Every
 * path restricts the intent to the Chrome package and passes a WebviewFallback to
 * CustomTabActivityHelper for when the tab cannot be shown. The context argument is cast to
 * Activity, so callers must pass an Activity or get a ClassCastException.
 */
package com.garvezo.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.URLUtil;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.garvezo.android.R;
import com.garvezo.android.devmode.BZCUrlManager;

public class Misc {

	public static final String STABLE_PACKAGE = "com.android.chrome";

	/**
	 * Opens the URL returned by BZCUrlManager, with a page title and a back-arrow close icon.
	 */
	public static void openGeneralConditionsCustomTab(Context context) {

		CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

		builder.setToolbarColor(ContextCompat.getColor(context, R.color.blue_bzc))
		       .setShowTitle(true)
		       .setCloseButtonIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.abc_ic_ab_back_material))
		       .setStartAnimations(context, R.anim.slide_from_right, R.anim.slide_to_left)
		       .setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

		CustomTabsIntent customTabsIntent = builder.build();
		// Setting the package pins the tab to Chrome's stable build instead of letting the system
		// pick a browser.
		customTabsIntent.intent.setPackage(STABLE_PACKAGE);

		CustomTabActivityHelper.openCustomTab((Activity) context, customTabsIntent, Uri.parse(BZCUrlManager.INSTANCE.getUrlCGV()), new WebviewFallback());

	}

	public static void openCustomTab(Context context, String url) {

		// An invalid URL does nothing and reports no error.
		if (URLUtil.isValidUrl(url)) {

			CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
			builder.setToolbarColor(ContextCompat.getColor(context, R.color.blue_bzc));

			builder.setStartAnimations(context, R.anim.slide_from_right, R.anim.slide_to_left);
			builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
			builder.setShowTitle(true);

			CustomTabsIntent customTabsIntent = builder.build();
			customTabsIntent.intent.setPackage(STABLE_PACKAGE);

			CustomTabActivityHelper.openCustomTab((Activity) context, customTabsIntent, Uri.parse(url), new WebviewFallback());
		}
	}

	/**
	 * Also returns silently when the context is null; the share menu item and the page title
	 * appear only when their flags are true.
	 */
	public static void openCustomTab(Context context, String url, boolean showShare, boolean showTitle) {

		if (URLUtil.isValidUrl(url) && context != null) {

			CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
			if (showShare){
				builder.addDefaultShareMenuItem(); // Add a share option
			}

			builder.setToolbarColor(ContextCompat.getColor(context, R.color.blue_bzc));
			builder.setStartAnimations(context, R.anim.slide_from_right, R.anim.slide_to_left);
			builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

			if (showTitle){
				builder.setShowTitle(true);
			}

			CustomTabsIntent customTabsIntent = builder.build();
			customTabsIntent.intent.setPackage(STABLE_PACKAGE);

			CustomTabActivityHelper.openCustomTab((Activity) context, customTabsIntent, Uri.parse(url), new WebviewFallback());
		}
	}

}
