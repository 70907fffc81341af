/*
 * Dagger factory for ProductListInteractor: create wraps a repository Provider, and get() pulls a
 * repository from it and hands it to newInstance, which calls the injectable constructor.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.ProductListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListInteractor_Factory implements Factory<ProductListInteractor> {
  private final Provider<ProductListRepository> productListRepositoryProvider;

  public ProductListInteractor_Factory(
      Provider<ProductListRepository> productListRepositoryProvider) {
    this.productListRepositoryProvider = productListRepositoryProvider;
  }

  @Override
  public ProductListInteractor get() {
    // A new interactor per call, so category ids set on earlier instances are not shared.
    return newInstance(productListRepositoryProvider.get());
  }

  public static ProductListInteractor_Factory create(
      Provider<ProductListRepository> productListRepositoryProvider) {
    return new ProductListInteractor_Factory(productListRepositoryProvider);
  }

  public static ProductListInteractor newInstance(
      ProductListRepository productListRepository) {
    return new ProductListInteractor(productListRepository);
  }
}
