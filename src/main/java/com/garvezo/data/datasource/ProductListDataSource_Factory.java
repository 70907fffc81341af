/*
 * Supplies ProductListDataSource objects through Dagger's Factory interface. get() takes an
 * ApiImpl from the stored Provider and hands it to newInstance, so each call returns a new data
 * source. create() wraps a Provider; newInstance constructs one directly.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListDataSource_Factory implements Factory<ProductListDataSource> {
  private final Provider<ApiImpl> apiProvider;

  public ProductListDataSource_Factory(Provider<ApiImpl> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductListDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static ProductListDataSource_Factory create(Provider<ApiImpl> apiProvider) {
    return new ProductListDataSource_Factory(apiProvider);
  }

  public static ProductListDataSource newInstance(ApiImpl api) {
    return new ProductListDataSource(api);
  }
}
