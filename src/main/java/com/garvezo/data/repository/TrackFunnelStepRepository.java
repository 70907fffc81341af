/*
 * Data-layer side of the funnel-step tracking interface, which shares this class's simple name and
 * so is written fully qualified; the step is passed straight to the API client.
 */
package com.garvezo.data.repository;

import com.garvezo.data.net.ApiImpl_;

import javax.inject.Inject;

import rx.Observable;

public class TrackFunnelStepRepository implements com.garvezo.domain.repository.TrackFunnelStepRepository {
    private ApiImpl_ mApi;

    @Inject
    public TrackFunnelStepRepository(ApiImpl_ api) {
        mApi = api;
    }

    @Override
    public Observable<Void> trackFunnelStep(String step) {
        return mApi.trackFunnelStep(step);
    }
}
