/*
 * Yields a PrivilegeRepository by passing a PrivilegeDataRepository, taken from
 * privilegeAddingDataRepositoryProvider, into ApplicationModule.providePrivilegeAddingRepository.
 * The factory holds only the module and the provider, and create and the constructor do the same
 * wiring.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.PrivilegeDataRepository;
import com.garvezo.domain.repository.PrivilegeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePrivilegeAddingRepositoryFactory implements Factory<PrivilegeRepository> {
  private final ApplicationModule module;

  /**
   * Holds a provider of PrivilegeDataRepository that is resolved only when get() runs, not at
   * construction.
   */
  private final Provider<PrivilegeDataRepository> privilegeAddingDataRepositoryProvider;

  public ApplicationModule_ProvidePrivilegeAddingRepositoryFactory(ApplicationModule module,
      Provider<PrivilegeDataRepository> privilegeAddingDataRepositoryProvider) {
    this.module = module;
    this.privilegeAddingDataRepositoryProvider = privilegeAddingDataRepositoryProvider;
  }

  @Override
  public PrivilegeRepository get() {
    return providePrivilegeAddingRepository(module, privilegeAddingDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvidePrivilegeAddingRepositoryFactory create(
      ApplicationModule module,
      Provider<PrivilegeDataRepository> privilegeAddingDataRepositoryProvider) {
    return new ApplicationModule_ProvidePrivilegeAddingRepositoryFactory(module,
        privilegeAddingDataRepositoryProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into an exception, so every consumer of
   * this binding gets a non-null repository or fails at lookup.
   */
  public static PrivilegeRepository providePrivilegeAddingRepository(ApplicationModule instance,
      PrivilegeDataRepository privilegeAddingDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePrivilegeAddingRepository(privilegeAddingDataRepository));
  }
}
