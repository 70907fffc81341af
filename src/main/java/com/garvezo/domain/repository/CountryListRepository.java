/*
 * Contract for loading the whole country list as one RxJava Observable emission.
 */
package com.garvezo.domain.repository;

import com.garvezo.domain.Country;

import java.util.List;

import rx.Observable;

public interface CountryListRepository {
    Observable<List<Country>> getCountries();
}
