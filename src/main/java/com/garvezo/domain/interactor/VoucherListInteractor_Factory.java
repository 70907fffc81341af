/*
 * Supplies VoucherListInteractor instances for dependency injection: get() pulls a
 * VoucherListRepository from the held provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.VoucherListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherListInteractor_Factory implements Factory<VoucherListInteractor> {
  private final Provider<VoucherListRepository> voucherListRepositoryProvider;

  public VoucherListInteractor_Factory(Provider<VoucherListRepository> voucherListRepositoryProvider) {  
    this.voucherListRepositoryProvider = voucherListRepositoryProvider;
  }

  @Override
  public VoucherListInteractor get() {  
    return newInstance(voucherListRepositoryProvider.get());
  }

  /**
   * Creating the factory only stores the provider; repositories are requested on each get().
   */
  public static VoucherListInteractor_Factory create(Provider<VoucherListRepository> voucherListRepositoryProvider) {  
    return new VoucherListInteractor_Factory(voucherListRepositoryProvider);
  }

  /**
   * Direct construction from a repository already in hand.
   */
  public static VoucherListInteractor newInstance(VoucherListRepository voucherListRepository) {  
    return new VoucherListInteractor(voucherListRepository);
  }
}
