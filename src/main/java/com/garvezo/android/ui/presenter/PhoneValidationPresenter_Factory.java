/*
 * Builds PhoneValidationPresenter instances for Dagger injection. Each get call pulls an
 * interactor from the provider and constructs a fresh presenter, so nothing is cached here.
 */
package com.garvezo.android.ui.presenter;

import com.garvezo.domain.interactor.PhoneValidationInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneValidationPresenter_Factory implements Factory<PhoneValidationPresenter> {
  private final Provider<PhoneValidationInteractor> phoneValidationInteractorProvider;

  public PhoneValidationPresenter_Factory(
      Provider<PhoneValidationInteractor> phoneValidationInteractorProvider) {
    this.phoneValidationInteractorProvider = phoneValidationInteractorProvider;
  }

  @Override
  public PhoneValidationPresenter get() {
    return newInstance(phoneValidationInteractorProvider.get());
  }

  public static PhoneValidationPresenter_Factory create(
      Provider<PhoneValidationInteractor> phoneValidationInteractorProvider) {
    return new PhoneValidationPresenter_Factory(phoneValidationInteractorProvider);
  }

  /**
   * Lets callers build a presenter from an interactor they already hold, with no Provider
   * involved.
   */
  public static PhoneValidationPresenter newInstance(
      PhoneValidationInteractor phoneValidationInteractor) {
    return new PhoneValidationPresenter(phoneValidationInteractor);
  }
}
