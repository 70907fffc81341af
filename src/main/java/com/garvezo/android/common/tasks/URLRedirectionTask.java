/*
 * Resolves a tracking link to its destination off the main thread. doInBackground follows Location
 * headers by hand for known host paths, and onPostExecute hands the result to the listener on the
 * UI thread. Links matching either of the first two paths get two hops, and a result matching the
 * tracking path then gets one more. When an IOException occurs or the header is missing, the code
 * falls back to the original input URL.
 */
package com.garvezo.android.common.tasks;

import android.os.AsyncTask;

import com.garvezo.android.common.listeners.URLRedirectionListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class URLRedirectionTask extends AsyncTask<String, Void, String> {

    public static final String NEOLANE_URL = "fr.garvezo.com/r";
    public static final String TRANSACTIONAL_NEOLANE_URL = "fr.garvezo.com/t/r";
    public static final String TRACKING_REDIRECTION = "fr.garvezo.com/stats/redirection_tracking";

    URLRedirectionListener mListener;

    public URLRedirectionTask(URLRedirectionListener listener) {
        this.mListener = listener;
    }

    protected String doInBackground(String... strings) {
        String redirection = strings[0];

        try {
            if (redirection.contains(NEOLANE_URL) || redirection.contains(TRANSACTIONAL_NEOLANE_URL)) {
                // Exactly two hops: link A answers with Location B, B answers with Location C, and
                // C is kept.
                for (int i = 0; i < 2; i++) {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(redirection).openConnection();
                    // Without this, the connection would follow the redirect itself and the
                    // Location header read next would not be the hop's target.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    redirection = httpURLConnection.getHeaderField("Location");
                    httpURLConnection.disconnect();
                }
            }
            if (redirection != null && redirection.contains(TRACKING_REDIRECTION)) {
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(redirection).openConnection();
                httpURLConnection.setInstanceFollowRedirects(false);
                redirection = httpURLConnection.getHeaderField("Location");
                httpURLConnection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (redirection == null) {
            redirection = strings[0];
        }

        return redirection;
    }

    @Override
    protected void onPostExecute(String redirection) {
        mListener.onRedirectionFinished(redirection);
    }
}
