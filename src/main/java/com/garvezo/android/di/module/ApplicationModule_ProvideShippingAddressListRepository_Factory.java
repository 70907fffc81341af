/*
 * Binds ShippingAddressListRepository_ by passing a ShippingAddressListDataRepository_ to
 * ApplicationModule.provideShippingAddressListRepository_. The constructor and create() only store
 * the module and provider, so no dependency is resolved until get() runs. get() then pulls the
 * data repository and calls the static helper. That helper also serves callers that already hold a
 * data repository and want the module's result without a factory instance.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.ShippingAddressListDataRepository_;
import com.garvezo.domain.repository.ShippingAddressListRepository_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideShippingAddressListRepository_Factory implements Factory<ShippingAddressListRepository_> {
  private final ApplicationModule module;

  private final Provider<ShippingAddressListDataRepository_> shippingAddressListDataRepositoryProvider;

  public ApplicationModule_ProvideShippingAddressListRepository_Factory(ApplicationModule module,
      Provider<ShippingAddressListDataRepository_> shippingAddressListDataRepositoryProvider) {
    this.module = module;
    this.shippingAddressListDataRepositoryProvider = shippingAddressListDataRepositoryProvider;
  }

  @Override
  public ShippingAddressListRepository_ get() {
    return provideShippingAddressListRepository_(module, shippingAddressListDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideShippingAddressListRepository_Factory create(
      ApplicationModule module,
      Provider<ShippingAddressListDataRepository_> shippingAddressListDataRepositoryProvider) {
    return new ApplicationModule_ProvideShippingAddressListRepository_Factory(module, shippingAddressListDataRepositoryProvider);
  }

  public static ShippingAddressListRepository_ provideShippingAddressListRepository_(
      ApplicationModule module,
      ShippingAddressListDataRepository_ shippingAddressListDataRepository) {
    // A null from the module method raises NullPointerException here instead of passing a null
    // binding into the classes that inject it.
    return Preconditions.checkNotNullFromProvides(module.provideShippingAddressListRepository_(shippingAddressListDataRepository));
  }
}
