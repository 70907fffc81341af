/*
 * Builds the CartRepository binding: get() asks cartDataRepositoryProvider for a
 * CartDataRepository and hands it to the module's provideCartRepository through the static helper
 * of the same name.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.CartDataRepository;
import com.garvezo.domain.repository.CartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCartRepositoryFactory implements Factory<CartRepository> {
  private final ApplicationModule module;

  private final Provider<CartDataRepository> cartDataRepositoryProvider;

  public ApplicationModule_ProvideCartRepositoryFactory(ApplicationModule module,
      Provider<CartDataRepository> cartDataRepositoryProvider) {
    this.module = module;
    this.cartDataRepositoryProvider = cartDataRepositoryProvider;
  }

  /**
   * Nothing is cached here, so each call runs both the provider and the module method again.
   */
  @Override
  public CartRepository get() {
    return provideCartRepository(module, cartDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideCartRepositoryFactory create(ApplicationModule module,
      Provider<CartDataRepository> cartDataRepositoryProvider) {
    return new ApplicationModule_ProvideCartRepositoryFactory(module, cartDataRepositoryProvider);
  }

  /**
   * Being static, it lets code that already holds a module and a CartDataRepository use the same
   * null-checked path without a factory; a null return throws.
   */
  public static CartRepository provideCartRepository(ApplicationModule instance,
      CartDataRepository cartDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartRepository(cartDataRepository));
  }
}
