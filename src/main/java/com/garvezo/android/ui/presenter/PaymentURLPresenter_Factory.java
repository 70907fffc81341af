/*
 * Builds PaymentURLPresenter instances for dependency injection: create wraps a
 * PaymentURLInteractor provider, and each get fetches an interactor from it and passes it to
 * newInstance, which calls the package-private constructor.
 */
package com.garvezo.android.ui.presenter;

import com.garvezo.domain.interactor.PaymentURLInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PaymentURLPresenter_Factory implements Factory<PaymentURLPresenter> {
  private final Provider<PaymentURLInteractor> paymentURLInteractorProvider;

  public PaymentURLPresenter_Factory(Provider<PaymentURLInteractor> paymentURLInteractorProvider) {
    this.paymentURLInteractorProvider = paymentURLInteractorProvider;
  }

  @Override
  public PaymentURLPresenter get() {
    return newInstance(paymentURLInteractorProvider.get());
  }

  public static PaymentURLPresenter_Factory create(
      Provider<PaymentURLInteractor> paymentURLInteractorProvider) {
    return new PaymentURLPresenter_Factory(paymentURLInteractorProvider);
  }

  /**
   * Static, so a presenter can be built from an interactor already in hand without a provider.
   */
  public static PaymentURLPresenter newInstance(PaymentURLInteractor paymentURLInteractor) {
    return new PaymentURLPresenter(paymentURLInteractor);
  }
}
