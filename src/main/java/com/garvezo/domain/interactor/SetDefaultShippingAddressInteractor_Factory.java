/*
 * Dagger factory for SetDefaultShippingAddressInteractor: it keeps a Provider of
 * ShippingAddressListRepository_, and get() takes a repository from it and builds the interactor
 * through newInstance, which calls the injectable constructor; create is the static way to wrap a
 * provider.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.ShippingAddressListRepository_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDefaultShippingAddressInteractor_Factory implements Factory<SetDefaultShippingAddressInteractor> {
  private final Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider;

  public SetDefaultShippingAddressInteractor_Factory(
      Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider) {
    this.shippingAddressListRepositoryProvider = shippingAddressListRepositoryProvider;
  }

  @Override
  public SetDefaultShippingAddressInteractor get() {
    // A new interactor each time, so a selected address stored on one instance does not leak into
    // another.
    return newInstance(shippingAddressListRepositoryProvider.get());
  }

  public static SetDefaultShippingAddressInteractor_Factory create(
      Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider) {
    return new SetDefaultShippingAddressInteractor_Factory(shippingAddressListRepositoryProvider);
  }

  public static SetDefaultShippingAddressInteractor newInstance(
      ShippingAddressListRepository_ shippingAddressListRepository) {
    return new SetDefaultShippingAddressInteractor(shippingAddressListRepository);
  }
}
