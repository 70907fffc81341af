/*
 * Creates RemoveProductDataSource_ objects, pulling one ApiImpl_ from the stored provider on each
 * get() and never caching the result.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveProductDataSource__Factory implements Factory<RemoveProductDataSource_> {
  private final Provider<ApiImpl_> apiProvider;

  public RemoveProductDataSource__Factory(Provider<ApiImpl_> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoveProductDataSource_ get() {
    return newInstance(apiProvider.get());
  }

  /**
   * create only stores the provider. Nothing is fetched from it until get() is called, so no
   * ApiImpl_ is requested before a data source is needed.
   */
  public static RemoveProductDataSource__Factory create(Provider<ApiImpl_> apiProvider) {
    return new RemoveProductDataSource__Factory(apiProvider);
  }

  public static RemoveProductDataSource_ newInstance(ApiImpl_ api) {
    return new RemoveProductDataSource_(api);
  }
}
