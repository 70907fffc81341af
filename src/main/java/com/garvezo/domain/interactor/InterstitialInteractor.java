/*
 * Use case that fetches the current interstitial from its repository. It needs no input, so it can
 * run as soon as it is injected.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.Interstitial;
import com.garvezo.domain.repository.InterstitialRepository;

import javax.inject.Inject;

import rx.Observable;

public class InterstitialInteractor extends UseCase {

    /**
     * Repository for interstitials
     */
    private InterstitialRepository mInterstitialRepository;

    @Inject
    public InterstitialInteractor(InterstitialRepository interstitialRepository) {
        mInterstitialRepository = interstitialRepository;
    }

    @Override
    protected Observable<Interstitial> buildUseCaseObservable() {
        return mInterstitialRepository.getInterstitial();
    }
}
