/*
 * Supplies PaymentURLDataSource objects through Dagger's Factory interface. The constructor is
 * package-private, so this same-package class builds them. get() takes an ApiImpl_ from the stored
 * Provider and passes it to newInstance, producing a new data source on every call.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentURLDataSource_Factory implements Factory<PaymentURLDataSource> {
  private final Provider<ApiImpl_> apiProvider;

  public PaymentURLDataSource_Factory(Provider<ApiImpl_> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentURLDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static PaymentURLDataSource_Factory create(Provider<ApiImpl_> apiProvider) {
    return new PaymentURLDataSource_Factory(apiProvider);
  }

  public static PaymentURLDataSource newInstance(ApiImpl_ api) {
    return new PaymentURLDataSource(api);
  }
}
