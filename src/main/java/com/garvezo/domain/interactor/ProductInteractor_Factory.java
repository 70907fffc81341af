/*
 * Supplies ProductInteractor objects for dependency injection: get() obtains a ProductRepository
 * from the stored provider and passes it to newInstance.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductInteractor_Factory implements Factory<ProductInteractor> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public ProductInteractor_Factory(Provider<ProductRepository> productRepositoryProvider) {  
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ProductInteractor get() {  
    return newInstance(productRepositoryProvider.get());
  }

  /**
   * Creating the factory only stores the provider; repositories are fetched when get() runs.
   */
  public static ProductInteractor_Factory create(Provider<ProductRepository> productRepositoryProvider) {  
    return new ProductInteractor_Factory(productRepositoryProvider);
  }

  /**
   * Lets callers build an interactor directly from an existing repository, bypassing the provider.
   */
  public static ProductInteractor newInstance(ProductRepository productRepository) {  
    return new ProductInteractor(productRepository);
  }
}
