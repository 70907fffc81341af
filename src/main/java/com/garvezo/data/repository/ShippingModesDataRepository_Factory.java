/*
 * Dagger factory for ShippingModesDataRepository. The repository's constructor has no access
 * modifier, so only code in this package, such as this factory, can call it.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.ShippingModesDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingModesDataRepository_Factory implements Factory<ShippingModesDataRepository> {
  private final Provider<ShippingModesDataSource> shippingModesDataSourceProvider;

  public ShippingModesDataRepository_Factory(
      Provider<ShippingModesDataSource> shippingModesDataSourceProvider) {
    this.shippingModesDataSourceProvider = shippingModesDataSourceProvider;
  }

  @Override
  public ShippingModesDataRepository get() {
    // The provider is asked on every call and nothing is cached, so each get() yields a new
    // repository around whatever data source the provider returns.
    return newInstance(shippingModesDataSourceProvider.get());
  }

  public static ShippingModesDataRepository_Factory create(
      Provider<ShippingModesDataSource> shippingModesDataSourceProvider) {
    return new ShippingModesDataRepository_Factory(shippingModesDataSourceProvider);
  }

  public static ShippingModesDataRepository newInstance(
      ShippingModesDataSource shippingModesDataSource) {
    return new ShippingModesDataRepository(shippingModesDataSource);
  }
}
