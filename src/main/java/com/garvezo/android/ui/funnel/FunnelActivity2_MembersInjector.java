/*
 * Injects a FunnelActivity2, which sits under the activity base class rather than the fragment
 * one. Preferences go through BaseActivity_MembersInjector.injectPreferences, and then the
 * PaymentURLPresenter field is set from its provider.
 */
package com.garvezo.android.ui.funnel;

import android.content.SharedPreferences;

import com.garvezo.android.ui.activities.BaseActivity_MembersInjector;
import com.garvezo.android.ui.presenter.PaymentURLPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FunnelActivity2_MembersInjector implements MembersInjector<FunnelActivity2> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PaymentURLPresenter> paymentURLPresenterProvider;

  public FunnelActivity2_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<PaymentURLPresenter> paymentURLPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.paymentURLPresenterProvider = paymentURLPresenterProvider;
  }

  public static MembersInjector<FunnelActivity2> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<PaymentURLPresenter> paymentURLPresenterProvider) {
    return new FunnelActivity2_MembersInjector(preferencesProvider, paymentURLPresenterProvider);
  }

  @Override
  public void injectMembers(FunnelActivity2 instance) {
    // Provider.get() runs once per injectMembers call, so injecting the same activity twice asks
    // each provider again.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectPaymentURLPresenter(instance, paymentURLPresenterProvider.get());
  }

  public static void injectPaymentURLPresenter(FunnelActivity2 instance,
      PaymentURLPresenter paymentURLPresenter) {
    // Assigning the field directly requires paymentURLPresenter to be reachable from this package.
    instance.paymentURLPresenter = paymentURLPresenter;
  }
}
