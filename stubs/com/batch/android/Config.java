// Stand-in for the Batch SDK's com.batch.android.Config (not served): the API key Batch starts with.
package com.batch.android;

public final class Config {

    final String apiKey;

    public Config(String apiKey) {
        if (apiKey == null) throw new NullPointerException("apiKey");
        this.apiKey = apiKey;
    }
}
