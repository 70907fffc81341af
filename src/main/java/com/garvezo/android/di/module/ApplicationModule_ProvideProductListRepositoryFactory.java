/*
 * Presents ApplicationModule.provideProductListRepository as a Factory for ProductListRepository.
 * Each get() draws a ProductListDataRepository from the stored provider, forwards it with the
 * module to the static method, and returns what the module binding gives back; a null result
 * throws NullPointerException. The class holds only its constructor arguments, so nothing it
 * produces is reused.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.ProductListDataRepository;
import com.garvezo.domain.repository.ProductListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProductListRepositoryFactory
    implements Factory<ProductListRepository> {
  private final ApplicationModule module;

  /**
   * Resolved on each get(), before the module binding is called.
   */
  private final Provider<ProductListDataRepository> productListDataRepositoryProvider;

  public ApplicationModule_ProvideProductListRepositoryFactory(
      ApplicationModule module,
      Provider<ProductListDataRepository> productListDataRepositoryProvider) {
    this.module = module;
    this.productListDataRepositoryProvider = productListDataRepositoryProvider;
  }

  @Override
  public ProductListRepository get() {
    return provideProductListRepository(module, productListDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideProductListRepositoryFactory create(
      ApplicationModule module,
      Provider<ProductListDataRepository> productListDataRepositoryProvider) {
    return new ApplicationModule_ProvideProductListRepositoryFactory(
        module, productListDataRepositoryProvider);
  }

  public static ProductListRepository provideProductListRepository(
      ApplicationModule instance, ProductListDataRepository productListDataRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideProductListRepository(productListDataRepository));
  }
}
