/*
 * Puts the conditions-of-sale address into the URL extra and then lets WebViewActivity build the
 * screen. Injection runs first, so sharedPreferences is set before any code of the base class
 * runs.
 */
package com.garvezo.android.ui.activities;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.garvezo.android.App;
import com.garvezo.android.devmode.BZCUrlManager;

import javax.inject.Inject;

/**
 * Shows the general conditions of sale.
 */
public class AboutActivity extends WebViewActivity {

    @Inject
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        App.get(this).getApplicationComponent().inject(this);
        // Comes before super.onCreate, so the extra is already in the intent when the base class's
        // onCreate runs.
        getIntent().putExtra(EXTRA_URL, BZCUrlManager.INSTANCE.getUrlCGV());
        super.onCreate(savedInstanceState);
    }
}
