/*
 * Fills the presenter field of a PhoneValidationDialog_ from a Provider. injectMembers asks the
 * provider for an instance on each call and assigns it through the static helper, which writes the
 * package-private field directly. create wraps a provider in a new injector.
 */
package com.garvezo.android.common.dialogs;

import com.garvezo.android.ui.presenter.PhoneValidationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneValidationDialog__MembersInjector implements MembersInjector<PhoneValidationDialog_> {
  private final Provider<PhoneValidationPresenter> mPhoneValidationPresenterProvider;

  public PhoneValidationDialog__MembersInjector(
      Provider<PhoneValidationPresenter> mPhoneValidationPresenterProvider) {
    this.mPhoneValidationPresenterProvider = mPhoneValidationPresenterProvider;
  }

  public static MembersInjector<PhoneValidationDialog_> create(
      Provider<PhoneValidationPresenter> mPhoneValidationPresenterProvider) {
    return new PhoneValidationDialog__MembersInjector(mPhoneValidationPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneValidationDialog_ instance) {
    // get() is called once per injection; whether the instance is shared depends on the provider's
    // scope.
    injectMPhoneValidationPresenter(instance, mPhoneValidationPresenterProvider.get());
  }

  public static void injectMPhoneValidationPresenter(PhoneValidationDialog_ instance,
      PhoneValidationPresenter mPhoneValidationPresenter) {
    instance.mPhoneValidationPresenter = mPhoneValidationPresenter;
  }
}
