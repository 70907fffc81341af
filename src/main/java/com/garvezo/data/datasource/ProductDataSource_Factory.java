/*
 * Supplies ProductDataSource objects through Dagger's Factory interface. get() obtains an ApiImpl
 * from the stored Provider and passes it to newInstance, so every call builds a new data source.
 * create() wraps a Provider.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDataSource_Factory implements Factory<ProductDataSource> {
  private final Provider<ApiImpl> apiProvider;

  public ProductDataSource_Factory(Provider<ApiImpl> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static ProductDataSource_Factory create(Provider<ApiImpl> apiProvider) {
    return new ProductDataSource_Factory(apiProvider);
  }

  public static ProductDataSource newInstance(ApiImpl api) {
    return new ProductDataSource(api);
  }
}
