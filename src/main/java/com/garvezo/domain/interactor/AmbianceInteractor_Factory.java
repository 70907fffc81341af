/*
 * Builds AmbianceInteractor objects for Dagger. Each get() asks the provider for a repository and
 * passes it to the constructor, so every call yields a new interactor. create wraps a provider in
 * a factory, and newInstance builds an interactor from a repository without any provider.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.AmbianceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmbianceInteractor_Factory implements Factory<AmbianceInteractor> {
  private final Provider<AmbianceRepository> ambianceRepositoryProvider;

  public AmbianceInteractor_Factory(Provider<AmbianceRepository> ambianceRepositoryProvider) {
    this.ambianceRepositoryProvider = ambianceRepositoryProvider;
  }

  @Override
  public AmbianceInteractor get() {
    return newInstance(ambianceRepositoryProvider.get());
  }

  public static AmbianceInteractor_Factory create(
      Provider<AmbianceRepository> ambianceRepositoryProvider) {
    return new AmbianceInteractor_Factory(ambianceRepositoryProvider);
  }

  public static AmbianceInteractor newInstance(AmbianceRepository ambianceRepository) {
    return new AmbianceInteractor(ambianceRepository);
  }
}
