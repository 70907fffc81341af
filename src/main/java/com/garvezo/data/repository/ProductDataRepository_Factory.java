/*
 * Dagger factory for ProductDataRepository. get() asks the provider for a data source on every
 * call and wraps it in a new repository, and the static methods offer the same building steps
 * without an instance.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.ProductDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDataRepository_Factory implements Factory<ProductDataRepository> {
  private final Provider<ProductDataSource> productDataSourceProvider;

  public ProductDataRepository_Factory(Provider<ProductDataSource> productDataSourceProvider) {
    this.productDataSourceProvider = productDataSourceProvider;
  }

  @Override
  public ProductDataRepository get() {
    return newInstance(productDataSourceProvider.get());
  }

  public static ProductDataRepository_Factory create(Provider<ProductDataSource> productDataSourceProvider) {
    return new ProductDataRepository_Factory(productDataSourceProvider);
  }

  public static ProductDataRepository newInstance(ProductDataSource productDataSource) {
    return new ProductDataRepository(productDataSource);
  }
}
