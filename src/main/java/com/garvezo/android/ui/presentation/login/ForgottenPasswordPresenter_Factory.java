/*
 * Builds ForgottenPasswordPresenter instances. get pulls an interactor from the stored provider on
 * each call and passes it to newInstance, which calls the constructor.
 */
package com.garvezo.android.ui.presentation.login;

import com.garvezo.domain.interactor.ForgotPasswordInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgottenPasswordPresenter_Factory implements Factory<ForgottenPasswordPresenter> {
  private final Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider;

  public ForgottenPasswordPresenter_Factory(
      Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider) {
    this.forgotPasswordInteractorProvider = forgotPasswordInteractorProvider;
  }

  @Override
  public ForgottenPasswordPresenter get() {
    return newInstance(forgotPasswordInteractorProvider.get());
  }

  /**
   * Only stores the provider; no interactor is fetched until get.
   */
  public static ForgottenPasswordPresenter_Factory create(
      Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider) {
    return new ForgottenPasswordPresenter_Factory(forgotPasswordInteractorProvider);
  }

  /**
   * Constructs a presenter around an interactor that is already in hand, with no provider
   * involved.
   */
  public static ForgottenPasswordPresenter newInstance(
      ForgotPasswordInteractor forgotPasswordInteractor) {
    return new ForgottenPasswordPresenter(forgotPasswordInteractor);
  }
}
