/*
 * Contract for recording a funnel step given by name, returning an Observable of Void.
 */
package com.garvezo.domain.repository;

import rx.Observable;

public interface TrackFunnelStepRepository {
    Observable<Void> trackFunnelStep(String step);
}
