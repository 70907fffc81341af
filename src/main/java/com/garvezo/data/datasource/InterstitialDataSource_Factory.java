/*
 * Supplies InterstitialDataSource objects through Dagger's Factory interface. get() takes an
 * ApiImpl from the stored Provider and passes it to newInstance, so each get() call returns a new
 * data source. create() wraps a Provider; newInstance constructs one from a given ApiImpl.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterstitialDataSource_Factory implements Factory<InterstitialDataSource> {
  private final Provider<ApiImpl> apiProvider;

  public InterstitialDataSource_Factory(Provider<ApiImpl> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InterstitialDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static InterstitialDataSource_Factory create(Provider<ApiImpl> apiProvider) {
    return new InterstitialDataSource_Factory(apiProvider);
  }

  public static InterstitialDataSource newInstance(ApiImpl api) {
    return new InterstitialDataSource(api);
  }
}
