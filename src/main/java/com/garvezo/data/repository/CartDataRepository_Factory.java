/*
 * Supplies CartDataRepository to Dagger. get() pulls a CartDataSource from the stored provider at
 * call time and builds a new repository with it through newInstance, so each get() constructs a
 * separate repository. create() and newInstance are the static entry points for callers holding a
 * provider or a ready source.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.CartDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartDataRepository_Factory implements Factory<CartDataRepository> {
  private final Provider<CartDataSource> cartDataSourceProvider;

  public CartDataRepository_Factory(Provider<CartDataSource> cartDataSourceProvider) {
    this.cartDataSourceProvider = cartDataSourceProvider;
  }

  @Override
  public CartDataRepository get() {
    return newInstance(cartDataSourceProvider.get());
  }

  public static CartDataRepository_Factory create(
      Provider<CartDataSource> cartDataSourceProvider) {
    return new CartDataRepository_Factory(cartDataSourceProvider);
  }

  public static CartDataRepository newInstance(CartDataSource cartDataSource) {
    return new CartDataRepository(cartDataSource);
  }
}
