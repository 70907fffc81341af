/*
 * Contract for fetching an Interstitial, with no arguments, delivered through an RxJava
 * Observable.
 */
package com.garvezo.domain.repository;

import com.garvezo.domain.Interstitial;

import rx.Observable;

public interface InterstitialRepository {
    Observable<Interstitial> getInterstitial();
}
