/*
 * Gson-mapped response where the Interstitial sits one level deep, under "aData" and then
 * "interstitial".
 */
package com.garvezo.domain.response;

import com.garvezo.domain.Interstitial;
import com.google.gson.annotations.SerializedName;

public class InterstitialResponse extends Response {

    @SerializedName("aData")
    private Data data;

    class Data {

        @SerializedName("interstitial")
        private Interstitial interstitial;
    }

    /**
     * Expects "aData" in the JSON, because data is dereferenced here without a null check.
     */
    public Interstitial getInterstitial() {
        return data.interstitial;
    }

}
