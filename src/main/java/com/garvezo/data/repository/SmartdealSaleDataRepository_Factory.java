/*
 * Builds SmartdealSaleDataRepository for Dagger's graph. The factory takes a provider rather than
 * a data source, so the source is resolved only when get() is called. Each get() calls the
 * provider, then newInstance runs the public constructor with the result, yielding a new
 * repository per call. create() and newInstance expose the same two steps statically.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.SmartdealSaleDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartdealSaleDataRepository_Factory implements Factory<SmartdealSaleDataRepository> {
  private final Provider<SmartdealSaleDataSource> smartdealSaleDataSourceProvider;

  public SmartdealSaleDataRepository_Factory(
      Provider<SmartdealSaleDataSource> smartdealSaleDataSourceProvider) {
    this.smartdealSaleDataSourceProvider = smartdealSaleDataSourceProvider;
  }

  @Override
  public SmartdealSaleDataRepository get() {
    return newInstance(smartdealSaleDataSourceProvider.get());
  }

  public static SmartdealSaleDataRepository_Factory create(
      Provider<SmartdealSaleDataSource> smartdealSaleDataSourceProvider) {
    return new SmartdealSaleDataRepository_Factory(smartdealSaleDataSourceProvider);
  }

  public static SmartdealSaleDataRepository newInstance(
      SmartdealSaleDataSource smartdealSaleDataSource) {
    return new SmartdealSaleDataRepository(smartdealSaleDataSource);
  }
}
