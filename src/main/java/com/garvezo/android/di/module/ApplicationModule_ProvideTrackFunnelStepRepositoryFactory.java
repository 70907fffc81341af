/*
 * Creates the TrackFunnelStepRepository binding by giving an ApiImpl_ to
 * ApplicationModule.provideTrackFunnelStepRepository. Its output is the type that
 * ApplicationModule_ProvideTrackFunnelStepInteractorFactory expects from its provider. The static
 * helper can also be called directly with an ApiImpl_ already in hand.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.net.ApiImpl_;
import com.garvezo.domain.repository.TrackFunnelStepRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTrackFunnelStepRepositoryFactory implements Factory<TrackFunnelStepRepository> {
  private final ApplicationModule module;

  /**
   * Resolved on every get() call, so this factory never holds an ApiImpl_ itself; the static
   * helper then rejects a null repository.
   */
  private final Provider<ApiImpl_> apiImpl_Provider;

  public ApplicationModule_ProvideTrackFunnelStepRepositoryFactory(ApplicationModule module,
      Provider<ApiImpl_> apiImpl_Provider) {
    this.module = module;
    this.apiImpl_Provider = apiImpl_Provider;
  }

  @Override
  public TrackFunnelStepRepository get() {
    return provideTrackFunnelStepRepository(module, apiImpl_Provider.get());
  }

  public static ApplicationModule_ProvideTrackFunnelStepRepositoryFactory create(
      ApplicationModule module, Provider<ApiImpl_> apiImpl_Provider) {
    return new ApplicationModule_ProvideTrackFunnelStepRepositoryFactory(module, apiImpl_Provider);
  }

  public static TrackFunnelStepRepository provideTrackFunnelStepRepository(ApplicationModule module,
      ApiImpl_ apiImpl_) {
    return Preconditions.checkNotNullFromProvides(module.provideTrackFunnelStepRepository(apiImpl_));
  }
}
