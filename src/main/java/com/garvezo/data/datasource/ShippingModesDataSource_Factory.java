/*
 * Supplies ShippingModesDataSource objects through Dagger's Factory interface. get() takes an
 * ApiImpl_ from the stored Provider and passes it to newInstance, so every call returns a new data
 * source. create() wraps a Provider, and newInstance builds one directly.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingModesDataSource_Factory implements Factory<ShippingModesDataSource> {
  private final Provider<ApiImpl_> apiProvider;

  public ShippingModesDataSource_Factory(Provider<ApiImpl_> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShippingModesDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static ShippingModesDataSource_Factory create(Provider<ApiImpl_> apiProvider) {
    return new ShippingModesDataSource_Factory(apiProvider);
  }

  public static ShippingModesDataSource newInstance(ApiImpl_ api) {
    return new ShippingModesDataSource(api);
  }
}
