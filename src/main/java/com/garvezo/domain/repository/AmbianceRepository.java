/*
 * Contract for fetching one Ambiance, keyed by a uuid string, as an RxJava Observable.
 */
package com.garvezo.domain.repository;

import com.garvezo.domain.Ambiance;

import rx.Observable;

public interface AmbianceRepository {
    Observable<Ambiance> getAmbiance(String uuid);
}
