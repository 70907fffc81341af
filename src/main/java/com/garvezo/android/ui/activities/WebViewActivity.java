/*
 * Shows a web page in an in-app WebView with JavaScript enabled, taking the URL and an optional
 * title from the starting intent. The toolbar title falls back to the URL, and the up arrow closes
 * the screen. runJS runs a script with evaluateJavascript where supported, or as a javascript: URL
 * on older versions.
 */
package com.garvezo.android.ui.activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvezo.android.R;

public class WebViewActivity extends A4ScreenActivity {
	public static final String EXTRA_URL = "extra.url";
	public static final String EXTRA_TITLE = "extra.title";

	@BindView(R.id.webview)
	WebView webView;
	@BindView(R.id.default_toolbar)
	Toolbar mToolbar;

	boolean isRedirected = false;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		ButterKnife.bind(this);

		// getStringExtra returns null when the starting intent carries no URL extra.
		String url = getIntent().getStringExtra(EXTRA_URL);

		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// an external browser.
		webView.setWebViewClient(new WebViewClient());
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);

		setSupportActionBar(mToolbar);
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			// hasExtra is checked rather than the value, so a title extra that is present but null
			// still replaces the URL as the title.
			if (getIntent().hasExtra(EXTRA_TITLE)) {
				supportActionBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
			} else {
				supportActionBar.setTitle(url);
			}

			supportActionBar.setDisplayHomeAsUpEnabled(true);
		}

		webView.loadUrl(url);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void runJS(String js) {
		// evaluateJavascript exists only from KitKat on; the null callback discards the script's
		// result.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.evaluateJavascript(js, null);

		}
		else {
			webView.loadUrl("javascript:" + js);
		}
	}
}
