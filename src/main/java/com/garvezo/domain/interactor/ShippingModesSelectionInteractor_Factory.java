/*
 * Dagger factory for ShippingModesSelectionInteractor: it keeps a Provider of
 * ShippingModesRepository, and get() takes a repository from it and builds the interactor via
 * newInstance, which calls the injectable constructor.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.ShippingModesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingModesSelectionInteractor_Factory implements Factory<ShippingModesSelectionInteractor> {
  private final Provider<ShippingModesRepository> shippingModesRepositoryProvider;

  public ShippingModesSelectionInteractor_Factory(
      Provider<ShippingModesRepository> shippingModesRepositoryProvider) {
    this.shippingModesRepositoryProvider = shippingModesRepositoryProvider;
  }

  @Override
  public ShippingModesSelectionInteractor get() {
    // Each call yields a separate interactor, so modes set on one instance stay with that
    // instance.
    return newInstance(shippingModesRepositoryProvider.get());
  }

  public static ShippingModesSelectionInteractor_Factory create(
      Provider<ShippingModesRepository> shippingModesRepositoryProvider) {
    return new ShippingModesSelectionInteractor_Factory(shippingModesRepositoryProvider);
  }

  public static ShippingModesSelectionInteractor newInstance(
      ShippingModesRepository shippingModesRepository) {
    return new ShippingModesSelectionInteractor(shippingModesRepository);
  }
}
