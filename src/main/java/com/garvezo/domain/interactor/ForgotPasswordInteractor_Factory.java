/*
 * Builds ForgotPasswordInteractor objects for Dagger: get() takes a repository from the provider
 * and passes it to the constructor.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.IdentityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordInteractor_Factory implements Factory<ForgotPasswordInteractor> {
  private final Provider<IdentityRepository> identityRepositoryProvider;

  public ForgotPasswordInteractor_Factory(Provider<IdentityRepository> identityRepositoryProvider) {
    this.identityRepositoryProvider = identityRepositoryProvider;
  }

  @Override
  public ForgotPasswordInteractor get() {
    // Each call makes a new interactor, so an email set on one is not shared.
    return newInstance(identityRepositoryProvider.get());
  }

  public static ForgotPasswordInteractor_Factory create(
      Provider<IdentityRepository> identityRepositoryProvider) {
    return new ForgotPasswordInteractor_Factory(identityRepositoryProvider);
  }

  /**
   * Builds an interactor straight from a repository, with no Provider involved.
   */
  public static ForgotPasswordInteractor newInstance(IdentityRepository identityRepository) {
    return new ForgotPasswordInteractor(identityRepository);
  }
}
