/*
 * Serves the country list and keeps the first list fetched from the API in memory, so later calls
 * replay it instead of hitting the network.
 */
package com.garvezo.data.repository;

import com.garvezo.data.net.ApiImpl_;
import com.garvezo.domain.Country;
import com.garvezo.domain.repository.CountryListRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class CountryListRepositoryImpl implements CountryListRepository {

	private List<Country> mCountries;
	private ApiImpl_ api;

	@Inject
	public CountryListRepositoryImpl(ApiImpl_ api) {
		this.api = api;
	}

	@Override
	public Observable<List<Country>> getCountries() {
		// Before any fetch has emitted, each call issues its own API request. After one has
		// emitted, the cached list is returned at once.
		if (mCountries != null) {
			return Observable.just(mCountries);
		}

		return api.getCountries().map(new Func1<List<Country>, List<Country>>() {
			@Override
			public List<Country> call(List<Country> countries) {
				// The cache is filled only when the returned observable is subscribed and the API
				// emits; merely calling getCountries stores nothing.
				mCountries = countries;
				return mCountries;
			}
		});
	}
}
