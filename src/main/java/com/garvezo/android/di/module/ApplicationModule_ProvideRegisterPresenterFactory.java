/*
 * Supplies a RegisterPresenter to Dagger's object graph by pulling a SignupInteractor from its
 * provider and handing it to ApplicationModule.provideRegisterPresenter. The instance method get()
 * and the static helper share one path, so both apply the same non-null check to the module's
 * result.
 */
package com.garvezo.android.di.module;

import com.garvezo.android.ui.presentation.login.RegisterPresenter;
import com.garvezo.domain.interactor.SignupInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final ApplicationModule module;

  private final Provider<SignupInteractor> signupInteractorProvider;

  public ApplicationModule_ProvideRegisterPresenterFactory(ApplicationModule module,
      Provider<SignupInteractor> signupInteractorProvider) {
    this.module = module;
    this.signupInteractorProvider = signupInteractorProvider;
  }

  @Override
  public RegisterPresenter get() {
    // The interactor is fetched on every call rather than stored, so the scoping of the
    // SignupInteractor provider decides whether presenters share one interactor.
    return provideRegisterPresenter(module, signupInteractorProvider.get());
  }

  public static ApplicationModule_ProvideRegisterPresenterFactory create(ApplicationModule module,
      Provider<SignupInteractor> signupInteractorProvider) {
    return new ApplicationModule_ProvideRegisterPresenterFactory(module, signupInteractorProvider);
  }

  public static RegisterPresenter provideRegisterPresenter(ApplicationModule module,
      SignupInteractor signupInteractor) {
    return Preconditions.checkNotNullFromProvides(module.provideRegisterPresenter(signupInteractor));
  }
}
