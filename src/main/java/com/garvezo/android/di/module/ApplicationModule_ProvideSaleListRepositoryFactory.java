/*
 * Turns a SaleListDataRepository into the SaleListRepository that the graph's consumers receive,
 * by delegating to ApplicationModule.provideSaleListRepository. get() resolves the data repository
 * from its provider, then routes through the static helper, which rejects a null result from the
 * module.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.SaleListDataRepository;
import com.garvezo.domain.repository.SaleListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSaleListRepositoryFactory implements Factory<SaleListRepository> {
  private final ApplicationModule module;

  private final Provider<SaleListDataRepository> saleListDataRepositoryProvider;

  public ApplicationModule_ProvideSaleListRepositoryFactory(ApplicationModule module,
      Provider<SaleListDataRepository> saleListDataRepositoryProvider) {
    this.module = module;
    this.saleListDataRepositoryProvider = saleListDataRepositoryProvider;
  }

  @Override
  public SaleListRepository get() {
    // No instance is cached here; every call asks the provider again and invokes the module method
    // again.
    return provideSaleListRepository(module, saleListDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideSaleListRepositoryFactory create(ApplicationModule module,
      Provider<SaleListDataRepository> saleListDataRepositoryProvider) {
    return new ApplicationModule_ProvideSaleListRepositoryFactory(module, saleListDataRepositoryProvider);
  }

  public static SaleListRepository provideSaleListRepository(ApplicationModule module,
      SaleListDataRepository saleListDataRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSaleListRepository(saleListDataRepository));
  }
}
