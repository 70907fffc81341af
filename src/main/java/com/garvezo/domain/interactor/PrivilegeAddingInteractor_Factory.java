/*
 * Creates PrivilegeAddingInteractor objects for dependency injection by pairing a held repository
 * provider with the static newInstance helper.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.PrivilegeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivilegeAddingInteractor_Factory implements Factory<PrivilegeAddingInteractor> {
  private final Provider<PrivilegeRepository> privilegeRepositoryProvider;

  public PrivilegeAddingInteractor_Factory(Provider<PrivilegeRepository> privilegeRepositoryProvider) {  
    this.privilegeRepositoryProvider = privilegeRepositoryProvider;
  }

  @Override
  public PrivilegeAddingInteractor get() {  
    // A repository is requested from the provider on each get(), and a new interactor wraps it.
    return newInstance(privilegeRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; no repository is requested until get() runs.
   */
  public static PrivilegeAddingInteractor_Factory create(Provider<PrivilegeRepository> privilegeRepositoryProvider) {  
    return new PrivilegeAddingInteractor_Factory(privilegeRepositoryProvider);
  }

  public static PrivilegeAddingInteractor newInstance(PrivilegeRepository privilegeRepository) {  
    return new PrivilegeAddingInteractor(privilegeRepository);
  }
}
