/*
 * Dagger factory for ShippingAddressListInteractor_: it holds a Provider of
 * ShippingAddressListRepository_, get() asks that provider for a repository and passes it through
 * newInstance to the injectable constructor, and create builds a factory around a given provider.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.ShippingAddressListRepository_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingAddressListInteractor__Factory implements Factory<ShippingAddressListInteractor_> {
  private final Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider;

  public ShippingAddressListInteractor__Factory(
      Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider) {
    this.shippingAddressListRepositoryProvider = shippingAddressListRepositoryProvider;
  }

  @Override
  public ShippingAddressListInteractor_ get() {
    // Returns a fresh interactor on each call; whether the repository itself is shared depends on
    // how the provider is bound.
    return newInstance(shippingAddressListRepositoryProvider.get());
  }

  public static ShippingAddressListInteractor__Factory create(
      Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider) {
    return new ShippingAddressListInteractor__Factory(shippingAddressListRepositoryProvider);
  }

  public static ShippingAddressListInteractor_ newInstance(
      ShippingAddressListRepository_ shippingAddressListRepository) {
    return new ShippingAddressListInteractor_(shippingAddressListRepository);
  }
}
