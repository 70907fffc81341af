/*
 * Dagger factory for SaleListDataRepository. Sharing the package gives it access to the protected
 * constructor. get() builds a new repository from a provider-supplied data source each time.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.SaleDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleListDataRepository_Factory implements Factory<SaleListDataRepository> {
  private final Provider<SaleDataSource> saleDataSourceProvider;

  public SaleListDataRepository_Factory(Provider<SaleDataSource> saleDataSourceProvider) {
    this.saleDataSourceProvider = saleDataSourceProvider;
  }

  @Override
  public SaleListDataRepository get() {
    return newInstance(saleDataSourceProvider.get());
  }

  public static SaleListDataRepository_Factory create(Provider<SaleDataSource> saleDataSourceProvider) {
    return new SaleListDataRepository_Factory(saleDataSourceProvider);
  }

  public static SaleListDataRepository newInstance(SaleDataSource saleDataSource) {
    return new SaleListDataRepository(saleDataSource);
  }
}
