/*
 * Turns ApplicationModule.provideInterstitialRepository into a Factory for InterstitialRepository.
 * Each get() resolves an InterstitialDataRepository through the stored provider and hands it to
 * the static method, which calls the module binding and rejects a null return with a
 * NullPointerException. The factory only holds its two constructor arguments and keeps no produced
 * instance.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.InterstitialDataRepository;
import com.garvezo.domain.repository.InterstitialRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideInterstitialRepositoryFactory
    implements Factory<InterstitialRepository> {
  private final ApplicationModule module;

  /**
   * Resolved again on every get(); whether it returns the same object each time depends on the
   * provider passed in.
   */
  private final Provider<InterstitialDataRepository> interstitialDataRepositoryProvider;

  public ApplicationModule_ProvideInterstitialRepositoryFactory(
      ApplicationModule module,
      Provider<InterstitialDataRepository> interstitialDataRepositoryProvider) {
    this.module = module;
    this.interstitialDataRepositoryProvider = interstitialDataRepositoryProvider;
  }

  @Override
  public InterstitialRepository get() {
    return provideInterstitialRepository(module, interstitialDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideInterstitialRepositoryFactory create(
      ApplicationModule module,
      Provider<InterstitialDataRepository> interstitialDataRepositoryProvider) {
    return new ApplicationModule_ProvideInterstitialRepositoryFactory(
        module, interstitialDataRepositoryProvider);
  }

  public static InterstitialRepository provideInterstitialRepository(
      ApplicationModule instance, InterstitialDataRepository interstitialDataRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideInterstitialRepository(interstitialDataRepository));
  }
}
