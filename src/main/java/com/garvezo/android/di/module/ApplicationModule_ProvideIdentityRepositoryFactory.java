/*
 * Produces an IdentityRepository for Dagger by taking an ApiImpl from the injected provider and
 * passing it to ApplicationModule.provideIdentityRepository. That module method constructs a new
 * data-layer repository on every call, and this class keeps no reference to it, so each get()
 * yields a distinct object. A null from the module throws NullPointerException.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.net.ApiImpl;
import com.garvezo.domain.repository.IdentityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideIdentityRepositoryFactory
    implements Factory<IdentityRepository> {
  private final ApplicationModule module;

  private final Provider<ApiImpl> apiProvider;

  public ApplicationModule_ProvideIdentityRepositoryFactory(
      ApplicationModule module, Provider<ApiImpl> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public IdentityRepository get() {
    return provideIdentityRepository(module, apiProvider.get());
  }

  public static ApplicationModule_ProvideIdentityRepositoryFactory create(
      ApplicationModule module, Provider<ApiImpl> apiProvider) {
    return new ApplicationModule_ProvideIdentityRepositoryFactory(module, apiProvider);
  }

  public static IdentityRepository provideIdentityRepository(
      ApplicationModule instance, ApiImpl api) {
    return Preconditions.checkNotNullFromProvides(instance.provideIdentityRepository(api));
  }
}
