/*
 * Supplies PickupStationDataSource objects through Dagger's Factory interface. The constructor is
 * package-private, so construction goes through this same-package class. Each get() call takes an
 * ApiImpl_ from the stored Provider and returns a new data source through newInstance.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupStationDataSource_Factory implements Factory<PickupStationDataSource> {
  private final Provider<ApiImpl_> apiProvider;

  public PickupStationDataSource_Factory(Provider<ApiImpl_> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PickupStationDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static PickupStationDataSource_Factory create(Provider<ApiImpl_> apiProvider) {
    return new PickupStationDataSource_Factory(apiProvider);
  }

  public static PickupStationDataSource newInstance(ApiImpl_ api) {
    return new PickupStationDataSource(api);
  }
}
