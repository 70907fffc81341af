/*
 * Dagger factory for PickupsSelectionInteractor: create wraps a Provider of
 * PickupStationRepository, and get() asks that provider for a repository and passes it through
 * newInstance to the injectable constructor.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.PickupStationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupsSelectionInteractor_Factory implements Factory<PickupsSelectionInteractor> {
  private final Provider<PickupStationRepository> pickupStationRepositoryProvider;

  public PickupsSelectionInteractor_Factory(
      Provider<PickupStationRepository> pickupStationRepositoryProvider) {
    this.pickupStationRepositoryProvider = pickupStationRepositoryProvider;
  }

  @Override
  public PickupsSelectionInteractor get() {
    // Each call builds a new interactor, so a pickup type and id set on one instance never carry
    // over to the next one.
    return newInstance(pickupStationRepositoryProvider.get());
  }

  public static PickupsSelectionInteractor_Factory create(
      Provider<PickupStationRepository> pickupStationRepositoryProvider) {
    return new PickupsSelectionInteractor_Factory(pickupStationRepositoryProvider);
  }

  public static PickupsSelectionInteractor newInstance(
      PickupStationRepository pickupStationRepository) {
    return new PickupsSelectionInteractor(pickupStationRepository);
  }
}
