/*
 * Supplies AddProductRepository to the dependency graph by taking an AddProductDataRepository from
 * the held provider and passing it to ApplicationModule.provideAddProductRepository. The get()
 * method and the static provideAddProductRepository follow the same path, so direct callers and
 * the graph get the same null check.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.AddProductDataRepository;
import com.garvezo.domain.repository.AddProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAddProductRepositoryFactory implements Factory<AddProductRepository> {
  private final ApplicationModule module;

  private final Provider<AddProductDataRepository> addToCartDataRepositoryProvider;

  public ApplicationModule_ProvideAddProductRepositoryFactory(ApplicationModule module,
      Provider<AddProductDataRepository> addToCartDataRepositoryProvider) {
    this.module = module;
    this.addToCartDataRepositoryProvider = addToCartDataRepositoryProvider;
  }

  /**
   * Asks the provider for a dependency on every call and keeps nothing, so whether the result is
   * reused depends on the provider and the module.
   */
  @Override
  public AddProductRepository get() {
    return provideAddProductRepository(module, addToCartDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideAddProductRepositoryFactory create(
      ApplicationModule module,
      Provider<AddProductDataRepository> addToCartDataRepositoryProvider) {
    return new ApplicationModule_ProvideAddProductRepositoryFactory(module,
        addToCartDataRepositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so the null is never passed on.
   */
  public static AddProductRepository provideAddProductRepository(ApplicationModule instance,
      AddProductDataRepository addToCartDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddProductRepository(addToCartDataRepository));
  }
}
