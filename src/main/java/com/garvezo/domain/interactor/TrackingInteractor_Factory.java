/*
 * Supplies TrackingInteractor instances for dependency injection: get() requests a
 * TrackingRepository from the stored provider and passes it through newInstance to the
 * constructor.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.TrackingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingInteractor_Factory implements Factory<TrackingInteractor> {
  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public TrackingInteractor_Factory(Provider<TrackingRepository> trackingRepositoryProvider) {  
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public TrackingInteractor get() {  
    return newInstance(trackingRepositoryProvider.get());
  }

  /**
   * Stores the provider only; repositories are requested on each get().
   */
  public static TrackingInteractor_Factory create(Provider<TrackingRepository> trackingRepositoryProvider) {  
    return new TrackingInteractor_Factory(trackingRepositoryProvider);
  }

  /**
   * Direct construction path for a repository already at hand.
   */
  public static TrackingInteractor newInstance(TrackingRepository trackingRepository) {  
    return new TrackingInteractor(trackingRepository);
  }
}
