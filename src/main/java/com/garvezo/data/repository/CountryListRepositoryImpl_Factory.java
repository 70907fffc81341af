/*
 * Dagger factory for CountryListRepositoryImpl. get() takes an ApiImpl_ from the provider each
 * time and returns a new repository, so each instance keeps its own country cache.
 */
package com.garvezo.data.repository;

import com.garvezo.data.net.ApiImpl_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryListRepositoryImpl_Factory implements Factory<CountryListRepositoryImpl> {
  private final Provider<ApiImpl_> apiProvider;

  public CountryListRepositoryImpl_Factory(Provider<ApiImpl_> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CountryListRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static CountryListRepositoryImpl_Factory create(Provider<ApiImpl_> apiProvider) {
    return new CountryListRepositoryImpl_Factory(apiProvider);
  }

  public static CountryListRepositoryImpl newInstance(ApiImpl_ api) {
    return new CountryListRepositoryImpl(api);
  }
}
