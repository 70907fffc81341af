/*
 * Screen that reuses WebViewActivity, giving it the FAQ address with the session id and the
 * eco-participation title before the base onCreate runs.
 */
package com.garvezo.android.ui.product.details;

import android.os.Bundle;

import com.garvezo.android.R;
import com.garvezo.android.devmode.BZCUrlManager;
import com.garvezo.android.ui.activities.WebViewActivity;
import com.garvezo.data.locale.BZCPrefsManager;

/**
 * Explains the eco-participation included in the prices, from the help pages.
 */
public class EcoParticipationActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The session id is appended as is, so the FAQ address must end ready for it, like
        // ".../faq/index/?webview=oui&idsession=".
        getIntent().putExtra(EXTRA_URL, BZCUrlManager.INSTANCE.getUrlFaq() + BZCPrefsManager.Companion.getSessionId());
        getIntent().putExtra(EXTRA_TITLE, getString(R.string.eco_participation_title));
        super.onCreate(savedInstanceState);
    }
}
