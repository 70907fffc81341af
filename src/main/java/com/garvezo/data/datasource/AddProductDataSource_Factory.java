/*
 * Builds AddProductDataSource objects. get() pulls one value from each of the two stored providers
 * on every call, while the static newInstance builds one directly from values the caller already
 * has.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl;
import com.garvezo.data.net.ApiImpl_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProductDataSource_Factory implements Factory<AddProductDataSource> {
  private final Provider<ApiImpl_> apiImpl_Provider;

  private final Provider<ApiImpl> apiProvider;

  public AddProductDataSource_Factory(Provider<ApiImpl_> apiImpl_Provider,
      Provider<ApiImpl> apiProvider) {
    this.apiImpl_Provider = apiImpl_Provider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddProductDataSource get() {
    // Every call yields a new data source and nothing is cached here, so both providers are asked
    // for a value each time.
    return newInstance(apiImpl_Provider.get(), apiProvider.get());
  }

  public static AddProductDataSource_Factory create(Provider<ApiImpl_> apiImpl_Provider,
      Provider<ApiImpl> apiProvider) {
    return new AddProductDataSource_Factory(apiImpl_Provider, apiProvider);
  }

  /**
   * Arguments go to the constructor in the same order, the ApiImpl_ first and the ApiImpl second.
   */
  public static AddProductDataSource newInstance(ApiImpl_ api_, ApiImpl api) {
    return new AddProductDataSource(api_, api);
  }
}
