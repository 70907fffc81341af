/*
 * Provides VoucherListRepository by handing a VoucherListDataRepository from its provider to
 * ApplicationModule.provideVoucherListRepository. The get() method is the graph's entry point,
 * while the static provideVoucherListRepository runs the same call and null check with an argument
 * that is already resolved.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.VoucherListDataRepository;
import com.garvezo.domain.repository.VoucherListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideVoucherListRepositoryFactory implements Factory<VoucherListRepository> {
  private final ApplicationModule module;

  /**
   * Stored unresolved; get() is the only place it is asked for a value.
   */
  private final Provider<VoucherListDataRepository> voucherListDataRepositoryProvider;

  public ApplicationModule_ProvideVoucherListRepositoryFactory(ApplicationModule module,
      Provider<VoucherListDataRepository> voucherListDataRepositoryProvider) {
    this.module = module;
    this.voucherListDataRepositoryProvider = voucherListDataRepositoryProvider;
  }

  @Override
  public VoucherListRepository get() {
    return provideVoucherListRepository(module, voucherListDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideVoucherListRepositoryFactory create(
      ApplicationModule module,
      Provider<VoucherListDataRepository> voucherListDataRepositoryProvider) {
    return new ApplicationModule_ProvideVoucherListRepositoryFactory(module, voucherListDataRepositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws when the module yields null, so this path never returns null.
   */
  public static VoucherListRepository provideVoucherListRepository(ApplicationModule instance,
      VoucherListDataRepository voucherListDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideVoucherListRepository(voucherListDataRepository));
  }
}
