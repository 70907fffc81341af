/*
 * Creates CartDataSource objects from a provider of ApiImpl_, asking the provider once per get()
 * and caching nothing.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartDataSource_Factory implements Factory<CartDataSource> {
  private final Provider<ApiImpl_> apiProvider;

  public CartDataSource_Factory(Provider<ApiImpl_> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CartDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static CartDataSource_Factory create(Provider<ApiImpl_> apiProvider) {
    return new CartDataSource_Factory(apiProvider);
  }

  /**
   * This class has to sit in the same package as CartDataSource, because that constructor is
   * package-private.
   */
  public static CartDataSource newInstance(ApiImpl_ api) {
    return new CartDataSource(api);
  }
}
