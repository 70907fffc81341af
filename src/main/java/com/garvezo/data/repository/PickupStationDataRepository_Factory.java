/*
 * Dagger factory for PickupStationDataRepository. Because it is in the same package, it can use
 * the package-private constructor. Each get() pulls a fresh data source from the provider and
 * returns a new repository; create() builds the factory from a provider, and newInstance() builds
 * a repository directly.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.PickupStationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupStationDataRepository_Factory implements Factory<PickupStationDataRepository> {
  private final Provider<PickupStationDataSource> pickupStationDataSourceProvider;

  public PickupStationDataRepository_Factory(Provider<PickupStationDataSource> pickupStationDataSourceProvider) {
    this.pickupStationDataSourceProvider = pickupStationDataSourceProvider;
  }

  @Override
  public PickupStationDataRepository get() {
    return newInstance(pickupStationDataSourceProvider.get());
  }

  public static PickupStationDataRepository_Factory create(Provider<PickupStationDataSource> pickupStationDataSourceProvider) {
    return new PickupStationDataRepository_Factory(pickupStationDataSourceProvider);
  }

  public static PickupStationDataRepository newInstance(PickupStationDataSource pickupStationDataSource) {
    return new PickupStationDataRepository(pickupStationDataSource);
  }
}
