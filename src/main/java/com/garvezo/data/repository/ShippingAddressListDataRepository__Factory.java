/*
 * Dagger factory that builds ShippingAddressListDataRepository_ objects. create wraps a
 * data-source provider, and get() asks that provider for a data source and passes it to
 * newInstance, which calls the constructor. The provider alone decides whether that data source is
 * shared or new for each call.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.ShippingAddressListDataSource_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingAddressListDataRepository__Factory implements Factory<ShippingAddressListDataRepository_> {
  private final Provider<ShippingAddressListDataSource_> shippingAddressListDataSourceProvider;

  public ShippingAddressListDataRepository__Factory(
      Provider<ShippingAddressListDataSource_> shippingAddressListDataSourceProvider) {
    this.shippingAddressListDataSourceProvider = shippingAddressListDataSourceProvider;
  }

  @Override
  public ShippingAddressListDataRepository_ get() {
    // Nothing is cached here, so each get() call constructs a separate repository.
    return newInstance(shippingAddressListDataSourceProvider.get());
  }

  public static ShippingAddressListDataRepository__Factory create(
      Provider<ShippingAddressListDataSource_> shippingAddressListDataSourceProvider) {
    return new ShippingAddressListDataRepository__Factory(shippingAddressListDataSourceProvider);
  }

  public static ShippingAddressListDataRepository_ newInstance(
      ShippingAddressListDataSource_ shippingAddressListDataSource) {
    return new ShippingAddressListDataRepository_(shippingAddressListDataSource);
  }
}
