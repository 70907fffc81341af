/*
 * Supplies UpdateVoucherRepository_ by taking an UpdateVoucherDataRepository_ from
 * updateVoucherDataRepositoryProvider and passing it to the module method
 * provideUpdateVoucherRepository_. The static create method and the public constructor build
 * identical factories, and both just store the module and the provider.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.UpdateVoucherDataRepository_;
import com.garvezo.domain.repository.UpdateVoucherRepository_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUpdateVoucherRepository_Factory implements Factory<UpdateVoucherRepository_> {
  private final ApplicationModule module;

  private final Provider<UpdateVoucherDataRepository_> updateVoucherDataRepositoryProvider;

  public ApplicationModule_ProvideUpdateVoucherRepository_Factory(ApplicationModule module,
      Provider<UpdateVoucherDataRepository_> updateVoucherDataRepositoryProvider) {
    this.module = module;
    this.updateVoucherDataRepositoryProvider = updateVoucherDataRepositoryProvider;
  }

  /**
   * Resolves the provider first and then calls the module through the static helper, so the null
   * check applies here too; nothing is cached between calls.
   */
  @Override
  public UpdateVoucherRepository_ get() {
    return provideUpdateVoucherRepository_(module, updateVoucherDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideUpdateVoucherRepository_Factory create(
      ApplicationModule module,
      Provider<UpdateVoucherDataRepository_> updateVoucherDataRepositoryProvider) {
    return new ApplicationModule_ProvideUpdateVoucherRepository_Factory(module, updateVoucherDataRepositoryProvider);
  }

  /**
   * A null return from the module throws instead of being returned.
   */
  public static UpdateVoucherRepository_ provideUpdateVoucherRepository_(ApplicationModule instance,
      UpdateVoucherDataRepository_ updateVoucherDataRepository_) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateVoucherRepository_(updateVoucherDataRepository_));
  }
}
