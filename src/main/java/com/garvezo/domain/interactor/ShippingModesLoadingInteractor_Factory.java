/*
 * Dagger factory for ShippingModesLoadingInteractor: create wraps a Provider of
 * ShippingModesRepository, get() pulls a repository from it and hands it to newInstance, and
 * newInstance calls the injectable constructor directly.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.ShippingModesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingModesLoadingInteractor_Factory implements Factory<ShippingModesLoadingInteractor> {
  private final Provider<ShippingModesRepository> shippingModesRepositoryProvider;

  public ShippingModesLoadingInteractor_Factory(
      Provider<ShippingModesRepository> shippingModesRepositoryProvider) {
    this.shippingModesRepositoryProvider = shippingModesRepositoryProvider;
  }

  @Override
  public ShippingModesLoadingInteractor get() {
    // Produces a new interactor on every call rather than reusing one, so a caller that needs a
    // single instance must keep it itself.
    return newInstance(shippingModesRepositoryProvider.get());
  }

  public static ShippingModesLoadingInteractor_Factory create(
      Provider<ShippingModesRepository> shippingModesRepositoryProvider) {
    return new ShippingModesLoadingInteractor_Factory(shippingModesRepositoryProvider);
  }

  public static ShippingModesLoadingInteractor newInstance(
      ShippingModesRepository shippingModesRepository) {
    return new ShippingModesLoadingInteractor(shippingModesRepository);
  }
}
