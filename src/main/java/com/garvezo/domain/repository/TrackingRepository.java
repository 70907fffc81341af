package com.garvezo.domain.repository;

import com.garvezo.domain.response.EarlyBirdTrackingResponse;

import rx.Observable;

/**
 * Repository dedicated to the different API tracking services
 */
public interface TrackingRepository {

    /**
     * Try to track a Click on the Early Bird recommendation block
     *
     * @param recommendationId        id of the recommendation that as been clicked
     * @param recommendationProductId id of the product that as been clicked
     * @return observable of the tracking response or error if unable to track
     */
    Observable<EarlyBirdTrackingResponse> trackClicOnRecommendation(final String recommendationId, final String recommendationProductId);
}
