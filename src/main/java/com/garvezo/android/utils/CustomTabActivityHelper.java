package com.garvezo.android.utils;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import java.util.Collections;
import java.util.List;

/**
 * Opens a page in a Custom Tab, or through the fallback when no browser on the device offers
 * Custom Tabs.
 */
public class CustomTabActivityHelper {

    /**
     * What to do with the page when no Custom Tabs browser is installed.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                                     CustomTabFallback fallback) {
        String wanted = customTabsIntent.intent.getPackage();
        List<String> packages = wanted != null ? Collections.singletonList(wanted) : null;
        String packageName = CustomTabsClient.getPackageName(activity, packages);

        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }
}
