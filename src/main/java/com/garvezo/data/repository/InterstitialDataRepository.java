/*
 * Returns the interstitial by delegating to the injected data source, with no caching or
 * transformation in this class.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.InterstitialDataSource;
import com.garvezo.domain.Interstitial;
import com.garvezo.domain.repository.InterstitialRepository;

import javax.inject.Inject;

import rx.Observable;

public class InterstitialDataRepository implements InterstitialRepository {

	private InterstitialDataSource mInterstitialDataSource;

	@Inject
	protected InterstitialDataRepository(InterstitialDataSource interstitialDataSource) {
		mInterstitialDataSource = interstitialDataSource;
	}

	@Override public Observable<Interstitial> getInterstitial() {
		return mInterstitialDataSource.getInterstitial();
	}
}
