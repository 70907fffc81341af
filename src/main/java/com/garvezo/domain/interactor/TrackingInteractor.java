/*
 * Use case that reports a click on a recommendation: the caller sets a widget id and a product
 * group id, and building the observable sends both to the injected TrackingRepository, which
 * answers with an EarlyBirdTrackingResponse.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.TrackingRepository;
import com.garvezo.domain.response.EarlyBirdTrackingResponse;

import javax.inject.Inject;

import rx.Observable;

public class TrackingInteractor extends UseCase {


    private TrackingRepository mTrackingRepository;
    private String widgetId;
    private String productGroupId;

    @Inject
    public TrackingInteractor(TrackingRepository repository) {

        this.mTrackingRepository = repository;
    }

    @Override
    protected Observable<EarlyBirdTrackingResponse> buildUseCaseObservable() {

        // Widget id goes first, then product group id; either is null if its setter never ran.
        return mTrackingRepository.trackClicOnRecommendation(widgetId, productGroupId);
    }

    public void setWidgetId(String widgetId) {

        this.widgetId = widgetId;
    }

    public void setProductGroupId(String productGroupId) {

        this.productGroupId = productGroupId;
    }
}
