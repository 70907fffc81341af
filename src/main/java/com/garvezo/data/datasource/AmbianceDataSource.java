/*
 * Fetches an ambiance by name by passing the name straight to the injected ApiImpl and returning
 * its Observable unchanged, with no mapping or caching.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl;
import com.garvezo.domain.Ambiance;

import javax.inject.Inject;

import rx.Observable;

public class AmbianceDataSource {
    private ApiImpl mApi;

    @Inject
    public AmbianceDataSource(ApiImpl api) {
        mApi = api;
    }
    public Observable<Ambiance> getAmbiance(String ambianceName) {
        return mApi.getAmbiance(ambianceName);
    }
}
