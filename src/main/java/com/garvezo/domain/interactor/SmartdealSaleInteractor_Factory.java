/*
 * Creates SmartdealSaleInteractor objects for dependency injection: get() takes a
 * SmartdealSaleRepository from the provider and passes it to newInstance, and create wraps a
 * provider in a new factory.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.SmartdealSaleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartdealSaleInteractor_Factory implements Factory<SmartdealSaleInteractor> {
  private final Provider<SmartdealSaleRepository> smartdealSaleRepositoryProvider;

  public SmartdealSaleInteractor_Factory(Provider<SmartdealSaleRepository> smartdealSaleRepositoryProvider) {  
    this.smartdealSaleRepositoryProvider = smartdealSaleRepositoryProvider;
  }

  @Override
  public SmartdealSaleInteractor get() {  
    // A fresh interactor per call, so its category id is null and must be set again.
    return newInstance(smartdealSaleRepositoryProvider.get());
  }

  public static SmartdealSaleInteractor_Factory create(Provider<SmartdealSaleRepository> smartdealSaleRepositoryProvider) {  
    return new SmartdealSaleInteractor_Factory(smartdealSaleRepositoryProvider);
  }

  public static SmartdealSaleInteractor newInstance(SmartdealSaleRepository smartdealSaleRepository) {  
    return new SmartdealSaleInteractor(smartdealSaleRepository);
  }
}
