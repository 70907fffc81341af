/*
 * Lets Dagger obtain a ProductRepository through ApplicationModule.provideProductRepository. get()
 * takes a ProductDataRepository from the injected provider, then the static method calls the
 * module binding with it and rejects a null with NullPointerException. This class keeps no
 * produced object, so every get() repeats the lookup.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.ProductDataRepository;
import com.garvezo.domain.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProductRepositoryFactory
    implements Factory<ProductRepository> {
  private final ApplicationModule module;

  /**
   * Consulted anew for each get().
   */
  private final Provider<ProductDataRepository> productDataRepositoryProvider;

  public ApplicationModule_ProvideProductRepositoryFactory(
      ApplicationModule module, Provider<ProductDataRepository> productDataRepositoryProvider) {
    this.module = module;
    this.productDataRepositoryProvider = productDataRepositoryProvider;
  }

  @Override
  public ProductRepository get() {
    return provideProductRepository(module, productDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideProductRepositoryFactory create(
      ApplicationModule module, Provider<ProductDataRepository> productDataRepositoryProvider) {
    return new ApplicationModule_ProvideProductRepositoryFactory(
        module, productDataRepositoryProvider);
  }

  public static ProductRepository provideProductRepository(
      ApplicationModule instance, ProductDataRepository productDataRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideProductRepository(productDataRepository));
  }
}
