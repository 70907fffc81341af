/*
 * Dagger factory for ProductListDataRepository. Each get() takes a data source from the held
 * provider and returns a new repository built around it. create() turns a provider into a factory,
 * and newInstance() constructs a repository from a data source directly.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.ProductListDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListDataRepository_Factory implements Factory<ProductListDataRepository> {
  private final Provider<ProductListDataSource> productListDataSourceProvider;

  public ProductListDataRepository_Factory(Provider<ProductListDataSource> productListDataSourceProvider) {
    this.productListDataSourceProvider = productListDataSourceProvider;
  }

  @Override
  public ProductListDataRepository get() {
    return newInstance(productListDataSourceProvider.get());
  }

  public static ProductListDataRepository_Factory create(Provider<ProductListDataSource> productListDataSourceProvider) {
    return new ProductListDataRepository_Factory(productListDataSourceProvider);
  }

  public static ProductListDataRepository newInstance(ProductListDataSource productListDataSource) {
    return new ProductListDataRepository(productListDataSource);
  }
}
