/*
 * Supplies UpdateVoucherDataSource_ objects. Each get() takes an ApiImpl_ from the stored provider
 * and builds a new object with it.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateVoucherDataSource__Factory implements Factory<UpdateVoucherDataSource_> {
  private final Provider<ApiImpl_> apiProvider;

  public UpdateVoucherDataSource__Factory(Provider<ApiImpl_> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdateVoucherDataSource_ get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Only keeps the provider; the provider is first queried when get() runs.
   */
  public static UpdateVoucherDataSource__Factory create(Provider<ApiImpl_> apiProvider) {
    return new UpdateVoucherDataSource__Factory(apiProvider);
  }

  public static UpdateVoucherDataSource_ newInstance(ApiImpl_ api) {
    return new UpdateVoucherDataSource_(api);
  }
}
