/*
 * Builds the SignupInteractor binding from an IdentityRepository by delegating to
 * ApplicationModule.provideSignupInteractor. get() resolves the repository from its provider and
 * forwards it to the static helper, which throws NullPointerException if the module returns null.
 */
package com.garvezo.android.di.module;

import com.garvezo.domain.interactor.SignupInteractor;
import com.garvezo.domain.repository.IdentityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSignupInteractorFactory implements Factory<SignupInteractor> {
  private final ApplicationModule module;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  public ApplicationModule_ProvideSignupInteractorFactory(ApplicationModule module,
      Provider<IdentityRepository> identityRepositoryProvider) {
    this.module = module;
    this.identityRepositoryProvider = identityRepositoryProvider;
  }

  @Override
  public SignupInteractor get() {
    // The repository is resolved before the module method runs, so a failure inside the
    // IdentityRepository provider surfaces here before any interactor is created.
    return provideSignupInteractor(module, identityRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideSignupInteractorFactory create(ApplicationModule module,
      Provider<IdentityRepository> identityRepositoryProvider) {
    return new ApplicationModule_ProvideSignupInteractorFactory(module, identityRepositoryProvider);
  }

  public static SignupInteractor provideSignupInteractor(ApplicationModule module,
      IdentityRepository identityRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideSignupInteractor(identityRepository));
  }
}
