/*
 * Builds PhoneValidationInteractor objects for Dagger from a Provider of the address repository.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.ShippingAddressListRepository_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneValidationInteractor_Factory implements Factory<PhoneValidationInteractor> {
  /**
   * Kept as a Provider so that each get() fetches the repository again.
   */
  private final Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider;

  public PhoneValidationInteractor_Factory(
      Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider) {
    this.shippingAddressListRepositoryProvider = shippingAddressListRepositoryProvider;
  }

  @Override
  public PhoneValidationInteractor get() {
    // A new interactor per call, so the phone and delivery details set on one stay separate from
    // another.
    return newInstance(shippingAddressListRepositoryProvider.get());
  }

  public static PhoneValidationInteractor_Factory create(
      Provider<ShippingAddressListRepository_> shippingAddressListRepositoryProvider) {
    return new PhoneValidationInteractor_Factory(shippingAddressListRepositoryProvider);
  }

  /**
   * Builds an interactor straight from a repository, with no Provider involved.
   */
  public static PhoneValidationInteractor newInstance(
      ShippingAddressListRepository_ shippingAddressListRepository) {
    return new PhoneValidationInteractor(shippingAddressListRepository);
  }
}
