/*
 * Adapts ApplicationModule.provideAmbianceRepository to Dagger's Factory interface, exposing an
 * AmbianceDataRepository as the AmbianceRepository abstraction. get() first pulls the data
 * repository from the injected provider, then passes it with the module to the static method,
 * which calls the module and throws NullPointerException on null. This class stores no result, so
 * each get() repeats both steps.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.AmbianceDataRepository;
import com.garvezo.domain.repository.AmbianceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAmbianceRepositoryFactory
    implements Factory<AmbianceRepository> {
  private final ApplicationModule module;

  /**
   * Supplies the concrete repository and is queried again on every get().
   */
  private final Provider<AmbianceDataRepository> ambianceDataRepositoryProvider;

  public ApplicationModule_ProvideAmbianceRepositoryFactory(
      ApplicationModule module, Provider<AmbianceDataRepository> ambianceDataRepositoryProvider) {
    this.module = module;
    this.ambianceDataRepositoryProvider = ambianceDataRepositoryProvider;
  }

  @Override
  public AmbianceRepository get() {
    return provideAmbianceRepository(module, ambianceDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideAmbianceRepositoryFactory create(
      ApplicationModule module, Provider<AmbianceDataRepository> ambianceDataRepositoryProvider) {
    return new ApplicationModule_ProvideAmbianceRepositoryFactory(
        module, ambianceDataRepositoryProvider);
  }

  public static AmbianceRepository provideAmbianceRepository(
      ApplicationModule instance, AmbianceDataRepository ambianceDataRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAmbianceRepository(ambianceDataRepository));
  }
}
