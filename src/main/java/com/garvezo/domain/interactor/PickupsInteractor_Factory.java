/*
 * Builds PickupsInteractor objects for Dagger by passing a pickup station repository from the
 * provider into the constructor.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.PickupStationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupsInteractor_Factory implements Factory<PickupsInteractor> {
  private final Provider<PickupStationRepository> pickupStationRepositoryProvider;

  public PickupsInteractor_Factory(
      Provider<PickupStationRepository> pickupStationRepositoryProvider) {
    this.pickupStationRepositoryProvider = pickupStationRepositoryProvider;
  }

  @Override
  public PickupsInteractor get() {
    // Each call returns a new interactor with its coordinates and address id at 0.
    return newInstance(pickupStationRepositoryProvider.get());
  }

  public static PickupsInteractor_Factory create(
      Provider<PickupStationRepository> pickupStationRepositoryProvider) {
    return new PickupsInteractor_Factory(pickupStationRepositoryProvider);
  }

  /**
   * Builds an interactor straight from a repository, for callers without a Provider.
   */
  public static PickupsInteractor newInstance(PickupStationRepository pickupStationRepository) {
    return new PickupsInteractor(pickupStationRepository);
  }
}
