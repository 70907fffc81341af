/*
 * Supplies SmartdealSaleDataSource objects. On each get() the stored provider yields an ApiImpl_,
 * and that value builds a new data source.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartdealSaleDataSource_Factory implements Factory<SmartdealSaleDataSource> {
  private final Provider<ApiImpl_> apiProvider;

  public SmartdealSaleDataSource_Factory(Provider<ApiImpl_> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SmartdealSaleDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static SmartdealSaleDataSource_Factory create(Provider<ApiImpl_> apiProvider) {
    return new SmartdealSaleDataSource_Factory(apiProvider);
  }

  /**
   * Builds a data source straight from an ApiImpl_ the caller already holds, without using any
   * provider.
   */
  public static SmartdealSaleDataSource newInstance(ApiImpl_ api) {
    return new SmartdealSaleDataSource(api);
  }
}
