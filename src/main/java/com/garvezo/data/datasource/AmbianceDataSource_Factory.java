/*
 * Supplies AmbianceDataSource objects through Dagger's Factory interface. get() asks the stored
 * Provider for an ApiImpl and hands it to newInstance, so every get() call builds a new data
 * source. create() wraps a Provider, and newInstance builds one directly from an ApiImpl.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmbianceDataSource_Factory implements Factory<AmbianceDataSource> {
  private final Provider<ApiImpl> apiProvider;

  public AmbianceDataSource_Factory(Provider<ApiImpl> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AmbianceDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static AmbianceDataSource_Factory create(Provider<ApiImpl> apiProvider) {
    return new AmbianceDataSource_Factory(apiProvider);
  }

  public static AmbianceDataSource newInstance(ApiImpl api) {
    return new AmbianceDataSource(api);
  }
}
