/*
 * Dagger factory for UpdateAddressInteractor: create wraps a Provider of
 * ShippingAddressListRepository_, get() draws a repository from it on each call, and newInstance
 * feeds that repository to the injectable constructor.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.ShippingAddressListRepository_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAddressInteractor_Factory implements Factory<UpdateAddressInteractor> {
  private final Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider;

  public UpdateAddressInteractor_Factory(
      Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider) {
    this.shippingAddressListRepositoryProvider = shippingAddressListRepositoryProvider;
  }

  @Override
  public UpdateAddressInteractor get() {
    // Every call gives a separate interactor, so an address set on one is not seen by others built
    // here.
    return newInstance(shippingAddressListRepositoryProvider.get());
  }

  public static UpdateAddressInteractor_Factory create(
      Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider) {
    return new UpdateAddressInteractor_Factory(shippingAddressListRepositoryProvider);
  }

  public static UpdateAddressInteractor newInstance(
      ShippingAddressListRepository_ shippingAddressListRepository) {
    return new UpdateAddressInteractor(shippingAddressListRepository);
  }
}
