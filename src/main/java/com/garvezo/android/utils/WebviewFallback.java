/*
 * Custom Tab fallback that starts WebViewActivity from the given activity, passing the page
 * address as its EXTRA_URL string and no title.
 */
package com.garvezo.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garvezo.android.ui.activities.WebViewActivity;

/**
 * Opens the page in the app's own web view.
 */
public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, uri.toString());
        activity.startActivity(intent);
    }
}
