/*
 * Supplies a TrackFunnelStepInteractor that ApplicationModule.provideTrackFunnelStepInteractor
 * builds from a TrackFunnelStepRepository. The repository comes from a provider that is resolved
 * again on each get() call. That repository binding can be produced by
 * ApplicationModule_ProvideTrackFunnelStepRepositoryFactory, which builds it from an ApiImpl_.
 */
package com.garvezo.android.di.module;

import com.garvezo.domain.interactor.TrackFunnelStepInteractor;
import com.garvezo.domain.repository.TrackFunnelStepRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTrackFunnelStepInteractorFactory implements Factory<TrackFunnelStepInteractor> {
  private final ApplicationModule module;

  private final Provider<TrackFunnelStepRepository> trackFunnelStepRepositoryProvider;

  public ApplicationModule_ProvideTrackFunnelStepInteractorFactory(ApplicationModule module,
      Provider<TrackFunnelStepRepository> trackFunnelStepRepositoryProvider) {
    this.module = module;
    this.trackFunnelStepRepositoryProvider = trackFunnelStepRepositoryProvider;
  }

  @Override
  public TrackFunnelStepInteractor get() {
    return provideTrackFunnelStepInteractor(module, trackFunnelStepRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideTrackFunnelStepInteractorFactory create(
      ApplicationModule module,
      Provider<TrackFunnelStepRepository> trackFunnelStepRepositoryProvider) {
    return new ApplicationModule_ProvideTrackFunnelStepInteractorFactory(module, trackFunnelStepRepositoryProvider);
  }

  public static TrackFunnelStepInteractor provideTrackFunnelStepInteractor(
      ApplicationModule module, TrackFunnelStepRepository trackFunnelStepRepository) {
    // The module's result passes through checkNotNullFromProvides, so a null interactor fails at
    // injection time with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTrackFunnelStepInteractor(trackFunnelStepRepository));
  }
}
