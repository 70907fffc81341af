/*
 * Use case that reports one funnel step: setStep stores a step name and building the observable
 * passes it to the injected TrackFunnelStepRepository, typed as Observable<Void>.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.TrackFunnelStepRepository;

import javax.inject.Inject;

import rx.Observable;

public class TrackFunnelStepInteractor extends UseCase {


    private TrackFunnelStepRepository mTrackFunnelStepRepository;
    private String step;


    @Inject
    public TrackFunnelStepInteractor(TrackFunnelStepRepository repository) {

        this.mTrackFunnelStepRepository = repository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {

        // step is null unless setStep ran first.
        return mTrackFunnelStepRepository.trackFunnelStep(step);
    }

    public void setStep(String step) {

        this.step = step;
    }
}
