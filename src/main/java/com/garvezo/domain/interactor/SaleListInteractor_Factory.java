/*
 * Supplies SaleListInteractor instances for dependency injection: the stored provider yields a
 * SaleListRepository on each get(), which newInstance passes to the interactor's constructor.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.SaleListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleListInteractor_Factory implements Factory<SaleListInteractor> {
  private final Provider<SaleListRepository> saleListRepositoryProvider;

  public SaleListInteractor_Factory(Provider<SaleListRepository> saleListRepositoryProvider) {  
    this.saleListRepositoryProvider = saleListRepositoryProvider;
  }

  @Override
  public SaleListInteractor get() {  
    return newInstance(saleListRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps a provider without asking it for a repository yet.
   */
  public static SaleListInteractor_Factory create(Provider<SaleListRepository> saleListRepositoryProvider) {  
    return new SaleListInteractor_Factory(saleListRepositoryProvider);
  }

  /**
   * Builds an interactor from a repository already in hand.
   */
  public static SaleListInteractor newInstance(SaleListRepository saleListRepository) {  
    return new SaleListInteractor(saleListRepository);
  }
}
