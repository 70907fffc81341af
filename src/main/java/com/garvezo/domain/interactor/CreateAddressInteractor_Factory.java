/*
 * Supplies CreateAddressInteractor objects to Dagger from a Provider of the address repository.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.ShippingAddressListRepository_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAddressInteractor_Factory implements Factory<CreateAddressInteractor> {
  /**
   * A Provider rather than a repository, so each get() asks it again.
   */
  private final Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider;

  public CreateAddressInteractor_Factory(
      Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider) {
    this.shippingAddressListRepositoryProvider = shippingAddressListRepositoryProvider;
  }

  @Override
  public CreateAddressInteractor get() {
    // A new interactor on each call, so the address set on one interactor is never seen by
    // another.
    return newInstance(shippingAddressListRepositoryProvider.get());
  }

  public static CreateAddressInteractor_Factory create(
      Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider) {
    return new CreateAddressInteractor_Factory(shippingAddressListRepositoryProvider);
  }

  /**
   * Builds an interactor straight from a repository, for callers that hold no Provider.
   */
  public static CreateAddressInteractor newInstance(
      ShippingAddressListRepository_ shippingAddressListRepository) {
    return new CreateAddressInteractor(shippingAddressListRepository);
  }
}
