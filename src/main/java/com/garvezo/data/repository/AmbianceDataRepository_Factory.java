/*
 * Dagger factory for AmbianceDataRepository. Each get() pulls a data source from the held provider
 * and builds a new repository from it, so no instance is shared between calls. create() wraps a
 * provider in a new factory, and newInstance() builds a repository directly from a data source.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.AmbianceDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmbianceDataRepository_Factory implements Factory<AmbianceDataRepository> {
  private final Provider<AmbianceDataSource> ambianceDataSourceProvider;

  public AmbianceDataRepository_Factory(Provider<AmbianceDataSource> ambianceDataSourceProvider) {
    this.ambianceDataSourceProvider = ambianceDataSourceProvider;
  }

  @Override
  public AmbianceDataRepository get() {
    return newInstance(ambianceDataSourceProvider.get());
  }

  public static AmbianceDataRepository_Factory create(Provider<AmbianceDataSource> ambianceDataSourceProvider) {
    return new AmbianceDataRepository_Factory(ambianceDataSourceProvider);
  }

  public static AmbianceDataRepository newInstance(AmbianceDataSource ambianceDataSource) {
    return new AmbianceDataRepository(ambianceDataSource);
  }
}
