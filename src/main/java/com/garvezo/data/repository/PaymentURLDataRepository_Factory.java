/*
 * Dagger factory for PaymentURLDataRepository. It sits in the same package, so it can call the
 * package-private constructor. get() takes a data source from the provider each time and returns a
 * new repository, while create() and newInstance() are the static entry points.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.PaymentURLDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentURLDataRepository_Factory implements Factory<PaymentURLDataRepository> {
  private final Provider<PaymentURLDataSource> paymentURLDataSourceProvider;

  public PaymentURLDataRepository_Factory(Provider<PaymentURLDataSource> paymentURLDataSourceProvider) {
    this.paymentURLDataSourceProvider = paymentURLDataSourceProvider;
  }

  @Override
  public PaymentURLDataRepository get() {
    return newInstance(paymentURLDataSourceProvider.get());
  }

  public static PaymentURLDataRepository_Factory create(Provider<PaymentURLDataSource> paymentURLDataSourceProvider) {
    return new PaymentURLDataRepository_Factory(paymentURLDataSourceProvider);
  }

  public static PaymentURLDataRepository newInstance(PaymentURLDataSource paymentURLDataSource) {
    return new PaymentURLDataRepository(paymentURLDataSource);
  }
}
