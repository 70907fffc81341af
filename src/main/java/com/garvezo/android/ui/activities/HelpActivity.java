package com.garvezo.android.ui.activities;

import android.os.Bundle;

import com.garvezo.android.devmode.BZCUrlManager;
import com.garvezo.data.locale.BZCPrefsManager;

/**
 * Shows the help page given in the "url" extra, or the FAQ when there is none.
 */
public class HelpActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            url = BZCUrlManager.INSTANCE.getUrlFaq() + BZCPrefsManager.Companion.getSessionId();
        }
        getIntent().putExtra(EXTRA_URL, url);
        super.onCreate(savedInstanceState);
    }
}
