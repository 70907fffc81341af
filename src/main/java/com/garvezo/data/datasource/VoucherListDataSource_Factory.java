/*
 * Supplies VoucherListDataSource objects from a provider of ApiImpl, calling the provider on every
 * get() so each result is a new instance.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherListDataSource_Factory implements Factory<VoucherListDataSource> {
  private final Provider<ApiImpl> apiProvider;

  public VoucherListDataSource_Factory(Provider<ApiImpl> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VoucherListDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static VoucherListDataSource_Factory create(Provider<ApiImpl> apiProvider) {
    return new VoucherListDataSource_Factory(apiProvider);
  }

  /**
   * Builds a data source directly from an ApiImpl the caller already has, with no provider
   * involved.
   */
  public static VoucherListDataSource newInstance(ApiImpl api) {
    return new VoucherListDataSource(api);
  }
}
