/*
 * Dagger factory for SigninInteractor: create wraps a Provider of IdentityRepository, and get()
 * pulls a repository from it and passes it through newInstance to the injectable constructor.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.IdentityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SigninInteractor_Factory implements Factory<SigninInteractor> {
  private final Provider<IdentityRepository> identityRepositoryProvider;

  public SigninInteractor_Factory(Provider<IdentityRepository> identityRepositoryProvider) {
    this.identityRepositoryProvider = identityRepositoryProvider;
  }

  @Override
  public SigninInteractor get() {
    // A fresh interactor on each call, so a stored email and password are not shared between
    // instances.
    return newInstance(identityRepositoryProvider.get());
  }

  public static SigninInteractor_Factory create(
      Provider<IdentityRepository> identityRepositoryProvider) {
    return new SigninInteractor_Factory(identityRepositoryProvider);
  }

  public static SigninInteractor newInstance(IdentityRepository identityRepository) {
    return new SigninInteractor(identityRepository);
  }
}
