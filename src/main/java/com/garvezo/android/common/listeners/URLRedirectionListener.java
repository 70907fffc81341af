/*
 * Callback that receives the final URL once a redirection lookup completes.
 */
package com.garvezo.android.common.listeners;

public interface URLRedirectionListener {
    void onRedirectionFinished(String redirectionUrl);
}
