/*
 * Builds PaymentURLInteractor objects for Dagger: get() takes a repository from the provider and
 * hands it to the constructor.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.PaymentURLRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentURLInteractor_Factory implements Factory<PaymentURLInteractor> {
  private final Provider<PaymentURLRepository> paymentURLRepositoryProvider;

  public PaymentURLInteractor_Factory(
      Provider<PaymentURLRepository> paymentURLRepositoryProvider) {
    this.paymentURLRepositoryProvider = paymentURLRepositoryProvider;
  }

  @Override
  public PaymentURLInteractor get() {
    // The provider is queried on each call and a new interactor is returned every time.
    return newInstance(paymentURLRepositoryProvider.get());
  }

  public static PaymentURLInteractor_Factory create(
      Provider<PaymentURLRepository> paymentURLRepositoryProvider) {
    return new PaymentURLInteractor_Factory(paymentURLRepositoryProvider);
  }

  /**
   * Builds an interactor straight from a repository, for callers that hold no Provider.
   */
  public static PaymentURLInteractor newInstance(PaymentURLRepository paymentURLRepository) {
    return new PaymentURLInteractor(paymentURLRepository);
  }
}
