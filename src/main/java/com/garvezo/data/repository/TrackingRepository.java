/*
 * Implements the like-named domain tracking interface, written fully qualified for that reason, by
 * handing a product id and its recommended product's id to the API client and returning its
 * Observable.
 */
package com.garvezo.data.repository;

import com.garvezo.data.net.ApiImpl;
import com.garvezo.domain.response.EarlyBirdTrackingResponse;

import javax.inject.Inject;

import rx.Observable;

public class TrackingRepository implements com.garvezo.domain.repository.TrackingRepository {
    private ApiImpl mApi;

    @Inject
    public TrackingRepository(ApiImpl api) {
        mApi = api;
    }

    @Override
    public Observable<EarlyBirdTrackingResponse> trackClicOnRecommendation(String idProduct, String idProductReco) {
        return mApi.trackClicOnRecommendation(idProduct, idProductReco);
    }
}
