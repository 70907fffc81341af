/*
 * Supplies SaleDataSource objects through Dagger's Factory interface. get() pulls an ApiImpl from
 * the stored Provider and passes it to newInstance, creating a new data source per call. create()
 * wraps a Provider.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleDataSource_Factory implements Factory<SaleDataSource> {
  private final Provider<ApiImpl> apiProvider;

  public SaleDataSource_Factory(Provider<ApiImpl> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SaleDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static SaleDataSource_Factory create(Provider<ApiImpl> apiProvider) {
    return new SaleDataSource_Factory(apiProvider);
  }

  public static SaleDataSource newInstance(ApiImpl api) {
    return new SaleDataSource(api);
  }
}
