/*
 * Dagger factory for RemoveAddressInteractor: create stores a Provider of
 * ShippingAddressListRepository_, and get() asks that provider for a repository on each call and
 * passes it through newInstance to the injectable constructor.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.ShippingAddressListRepository_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveAddressInteractor_Factory implements Factory<RemoveAddressInteractor> {
  private final Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider;

  public RemoveAddressInteractor_Factory(
      Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider) {
    this.shippingAddressListRepositoryProvider = shippingAddressListRepositoryProvider;
  }

  @Override
  public RemoveAddressInteractor get() {
    // Every call returns a fresh interactor, so an address id set on one instance is never seen by
    // another.
    return newInstance(shippingAddressListRepositoryProvider.get());
  }

  public static RemoveAddressInteractor_Factory create(
      Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider) {
    return new RemoveAddressInteractor_Factory(shippingAddressListRepositoryProvider);
  }

  public static RemoveAddressInteractor newInstance(
      ShippingAddressListRepository_ shippingAddressListRepository) {
    return new RemoveAddressInteractor(shippingAddressListRepository);
  }
}
