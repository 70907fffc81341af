/*
 * Injects a PaymentFragment. injectMembers reads a SharedPreferences and a PaymentURLPresenter
 * from the providers passed to the constructor or to create() and stores them, the first through
 * BaseFragment's injector.
 */
package com.garvezo.android.ui.fragments;

import android.content.SharedPreferences;

import com.garvezo.android.ui.presenter.PaymentURLPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PaymentURLPresenter> paymentURLPresenterProvider;

  public PaymentFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<PaymentURLPresenter> paymentURLPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.paymentURLPresenterProvider = paymentURLPresenterProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<PaymentURLPresenter> paymentURLPresenterProvider) {
    // create() does the same as the constructor; callers can hold the result as a
    // MembersInjector<PaymentFragment>.
    return new PaymentFragment_MembersInjector(preferencesProvider, paymentURLPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectPaymentURLPresenter(instance, paymentURLPresenterProvider.get());
  }

  public static void injectPaymentURLPresenter(PaymentFragment instance,
      PaymentURLPresenter paymentURLPresenter) {
    // Because this method is static, it can be called with an already obtained presenter, without
    // going through the provider.
    instance.paymentURLPresenter = paymentURLPresenter;
  }
}
