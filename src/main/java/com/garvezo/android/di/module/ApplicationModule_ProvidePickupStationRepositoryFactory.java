/*
 * Connects ApplicationModule.providePickupStationRepository to Dagger's Factory contract. get()
 * fetches a PickupStationDataRepository from the injected provider and passes it along with the
 * module to the static method; there the module returns it as PickupStationRepository, and a null
 * return raises NullPointerException. No instance is stored, so repeated get() calls repeat the
 * provider lookup and the module call.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.PickupStationDataRepository;
import com.garvezo.domain.repository.PickupStationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePickupStationRepositoryFactory
    implements Factory<PickupStationRepository> {
  private final ApplicationModule module;

  /**
   * Queried on every get(); the factory never caches the value it receives.
   */
  private final Provider<PickupStationDataRepository> pickupStationDataRepositoryProvider;

  public ApplicationModule_ProvidePickupStationRepositoryFactory(
      ApplicationModule module,
      Provider<PickupStationDataRepository> pickupStationDataRepositoryProvider) {
    this.module = module;
    this.pickupStationDataRepositoryProvider = pickupStationDataRepositoryProvider;
  }

  @Override
  public PickupStationRepository get() {
    return providePickupStationRepository(module, pickupStationDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvidePickupStationRepositoryFactory create(
      ApplicationModule module,
      Provider<PickupStationDataRepository> pickupStationDataRepositoryProvider) {
    return new ApplicationModule_ProvidePickupStationRepositoryFactory(
        module, pickupStationDataRepositoryProvider);
  }

  public static PickupStationRepository providePickupStationRepository(
      ApplicationModule instance, PickupStationDataRepository pickupStationDataRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePickupStationRepository(pickupStationDataRepository));
  }
}
