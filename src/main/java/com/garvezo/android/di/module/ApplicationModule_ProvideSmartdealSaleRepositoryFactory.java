/*
 * Wires SmartdealSaleRepository into the graph by calling
 * ApplicationModule.provideSmartdealSaleRepository with a SmartdealSaleDataRepository drawn from
 * the held provider. Construction only stores references, and all the work waits until get() is
 * called.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.SmartdealSaleDataRepository;
import com.garvezo.domain.repository.SmartdealSaleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSmartdealSaleRepositoryFactory implements Factory<SmartdealSaleRepository> {
  private final ApplicationModule module;

  private final Provider<SmartdealSaleDataRepository> smartdealSaleDataRepositoryProvider;

  public ApplicationModule_ProvideSmartdealSaleRepositoryFactory(ApplicationModule module,
      Provider<SmartdealSaleDataRepository> smartdealSaleDataRepositoryProvider) {
    this.module = module;
    this.smartdealSaleDataRepositoryProvider = smartdealSaleDataRepositoryProvider;
  }

  /**
   * Each call asks the provider again and calls the module again, so whether instances repeat
   * depends on their scoping, not on this class.
   */
  @Override
  public SmartdealSaleRepository get() {
    return provideSmartdealSaleRepository(module, smartdealSaleDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideSmartdealSaleRepositoryFactory create(
      ApplicationModule module,
      Provider<SmartdealSaleDataRepository> smartdealSaleDataRepositoryProvider) {
    return new ApplicationModule_ProvideSmartdealSaleRepositoryFactory(module, smartdealSaleDataRepositoryProvider);
  }

  /**
   * Shared by get() and any direct caller; checkNotNullFromProvides rejects a null from the module
   * by throwing.
   */
  public static SmartdealSaleRepository provideSmartdealSaleRepository(ApplicationModule instance,
      SmartdealSaleDataRepository smartdealSaleDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmartdealSaleRepository(smartdealSaleDataRepository));
  }
}
