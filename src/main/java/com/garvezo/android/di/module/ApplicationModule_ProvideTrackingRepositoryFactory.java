/*
 * Wraps ApplicationModule.provideTrackingRepository so the graph can supply a TrackingRepository
 * built from an ApiImpl. It takes ApiImpl, not the ApiImpl_ used by the funnel-step repository
 * factory, so the two bindings depend on different provider types.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.net.ApiImpl;
import com.garvezo.domain.repository.TrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTrackingRepositoryFactory implements Factory<TrackingRepository> {
  private final ApplicationModule module;

  private final Provider<ApiImpl> apiImplProvider;

  public ApplicationModule_ProvideTrackingRepositoryFactory(ApplicationModule module,
      Provider<ApiImpl> apiImplProvider) {
    this.module = module;
    this.apiImplProvider = apiImplProvider;
  }

  @Override
  public TrackingRepository get() {
    // The ApiImpl is fetched from its provider on every call, and the static helper null-checks
    // the module's result.
    return provideTrackingRepository(module, apiImplProvider.get());
  }

  public static ApplicationModule_ProvideTrackingRepositoryFactory create(
      ApplicationModule module, Provider<ApiImpl> apiImplProvider) {
    return new ApplicationModule_ProvideTrackingRepositoryFactory(module, apiImplProvider);
  }

  public static TrackingRepository provideTrackingRepository(ApplicationModule module,
      ApiImpl apiImpl) {
    return Preconditions.checkNotNullFromProvides(module.provideTrackingRepository(apiImpl));
  }
}
