/*
 * Creates LoginPresenter objects. get asks the provider for a SigninInteractor and hands it to
 * newInstance.
 */
package com.garvezo.android.ui.presentation.login;

import com.garvezo.domain.interactor.SigninInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<SigninInteractor> signinInteractorProvider;

  public LoginPresenter_Factory(Provider<SigninInteractor> signinInteractorProvider) {
    this.signinInteractorProvider = signinInteractorProvider;
  }

  @Override
  public LoginPresenter get() {
    return newInstance(signinInteractorProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<SigninInteractor> signinInteractorProvider) {
    return new LoginPresenter_Factory(signinInteractorProvider);
  }

  /**
   * Builds a presenter from an interactor already supplied by the caller.
   */
  public static LoginPresenter newInstance(SigninInteractor signinInteractor) {
    return new LoginPresenter(signinInteractor);
  }
}
