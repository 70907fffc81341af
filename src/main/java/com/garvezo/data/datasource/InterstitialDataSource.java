/*
 * Fetches the interstitial by delegating to the injected ApiImpl, returning its Observable as is,
 * without mapping, caching or parameters.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl;
import com.garvezo.domain.Interstitial;

import javax.inject.Inject;

import rx.Observable;

public class InterstitialDataSource {
    private ApiImpl mApi;

    @Inject
    public InterstitialDataSource(ApiImpl api) {
        mApi = api;
    }


    public Observable<Interstitial> getInterstitial() {
        return mApi.getInterstitial();
    }
}
