/*
 * Adapts a ShippingModesDataRepository into the ShippingModesRepository binding through
 * ApplicationModule.provideShippingModesRepository. First, create() or the constructor stores the
 * module and the provider. Then get() resolves the data repository and passes it through the
 * static helper, whose non-null check guards the module's return value.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.ShippingModesDataRepository;
import com.garvezo.domain.repository.ShippingModesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideShippingModesRepositoryFactory implements Factory<ShippingModesRepository> {
  private final ApplicationModule module;

  /**
   * Held as a Provider rather than an instance, so the data repository is obtained when get()
   * runs, not when this factory is built.
   */
  private final Provider<ShippingModesDataRepository> shippingModesDataRepositoryProvider;

  public ApplicationModule_ProvideShippingModesRepositoryFactory(ApplicationModule module,
      Provider<ShippingModesDataRepository> shippingModesDataRepositoryProvider) {
    this.module = module;
    this.shippingModesDataRepositoryProvider = shippingModesDataRepositoryProvider;
  }

  @Override
  public ShippingModesRepository get() {
    return provideShippingModesRepository(module, shippingModesDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideShippingModesRepositoryFactory create(
      ApplicationModule module,
      Provider<ShippingModesDataRepository> shippingModesDataRepositoryProvider) {
    return new ApplicationModule_ProvideShippingModesRepositoryFactory(module, shippingModesDataRepositoryProvider);
  }

  public static ShippingModesRepository provideShippingModesRepository(ApplicationModule module,
      ShippingModesDataRepository shippingModesDataRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideShippingModesRepository(shippingModesDataRepository));
  }
}
