/*
 * Supplies ShippingAddressListDataSource_ objects through Dagger's Factory interface, from two
 * Providers, one for ApiImpl_ and one for ShippingMapper. Each get() call asks both Providers for
 * a value and passes them to newInstance, so every call builds a new data source. The constructor
 * is package-private, so this same-package class performs the construction. create() wraps the two
 * Providers, and newInstance builds one from ready instances.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;
import com.garvezo.domain.mapper.ShippingMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingAddressListDataSource__Factory implements Factory<ShippingAddressListDataSource_> {
  private final Provider<ApiImpl_> apiProvider;

  private final Provider<ShippingMapper> shippingMapperProvider;

  public ShippingAddressListDataSource__Factory(Provider<ApiImpl_> apiProvider,
      Provider<ShippingMapper> shippingMapperProvider) {
    this.apiProvider = apiProvider;
    this.shippingMapperProvider = shippingMapperProvider;
  }

  @Override
  public ShippingAddressListDataSource_ get() {
    return newInstance(apiProvider.get(), shippingMapperProvider.get());
  }

  public static ShippingAddressListDataSource__Factory create(Provider<ApiImpl_> apiProvider,
      Provider<ShippingMapper> shippingMapperProvider) {
    return new ShippingAddressListDataSource__Factory(apiProvider, shippingMapperProvider);
  }

  public static ShippingAddressListDataSource_ newInstance(ApiImpl_ api, ShippingMapper shippingMapper) {
    return new ShippingAddressListDataSource_(api, shippingMapper);
  }
}
