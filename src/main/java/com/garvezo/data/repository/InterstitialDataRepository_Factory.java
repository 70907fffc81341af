/*
 * Dagger factory for InterstitialDataRepository. It lives in the same package, which lets it reach
 * the protected constructor. get() fetches a data source from the provider on each call and
 * returns a new repository, and the static create() and newInstance() give the same construction
 * without holding a factory.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.InterstitialDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterstitialDataRepository_Factory implements Factory<InterstitialDataRepository> {
  private final Provider<InterstitialDataSource> interstitialDataSourceProvider;

  public InterstitialDataRepository_Factory(Provider<InterstitialDataSource> interstitialDataSourceProvider) {
    this.interstitialDataSourceProvider = interstitialDataSourceProvider;
  }

  @Override
  public InterstitialDataRepository get() {
    return newInstance(interstitialDataSourceProvider.get());
  }

  public static InterstitialDataRepository_Factory create(Provider<InterstitialDataSource> interstitialDataSourceProvider) {
    return new InterstitialDataRepository_Factory(interstitialDataSourceProvider);
  }

  public static InterstitialDataRepository newInstance(InterstitialDataSource interstitialDataSource) {
    return new InterstitialDataRepository(interstitialDataSource);
  }
}
