/*
 * Builds CartPresenter objects for dependency injection. get() asks each of the three providers
 * once and passes the results to the package-private constructor, so every call yields a new
 * presenter. create wraps the providers, and newInstance builds a presenter straight from ready
 * values.
 */
package com.garvezo.android.ui.presenter;

import com.garvezo.domain.interactor.CartInteractor;
import com.garvezo.domain.interactor.ShippingAddressListInteractor_;
import com.garvezo.domain.interactor.VoucherListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartPresenter_Factory implements Factory<CartPresenter> {
  private final Provider<VoucherListInteractor> vouchInteractorProvider;
  
  private final Provider<CartInteractor> cartInteractorProvider;
  
  private final Provider<ShippingAddressListInteractor_> shippingAddressListInteractorProvider;

  public CartPresenter_Factory(
      Provider<VoucherListInteractor> vouchInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<ShippingAddressListInteractor_> shippingAddressListInteractorProvider) {  
    this.vouchInteractorProvider = vouchInteractorProvider;
    this.cartInteractorProvider = cartInteractorProvider;
    this.shippingAddressListInteractorProvider = shippingAddressListInteractorProvider;
  }

  @Override
  public CartPresenter get() {  
    // Argument order must match the constructor: voucher interactor, cart interactor, then
    // shipping address interactor.
    return new CartPresenter(vouchInteractorProvider.get(), cartInteractorProvider.get(), shippingAddressListInteractorProvider.get());
  }

  public static CartPresenter_Factory create(
      Provider<VoucherListInteractor> vouchInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<ShippingAddressListInteractor_> shippingAddressListInteractorProvider) {  
    return new CartPresenter_Factory(vouchInteractorProvider, cartInteractorProvider, shippingAddressListInteractorProvider);
  }

  /**
   * Skips the providers entirely. The caller supplies all three dependencies.
   */
  public static CartPresenter newInstance(VoucherListInteractor vouchInteractor,
      CartInteractor cartInteractor,
      ShippingAddressListInteractor_ shippingAddressListInteractor) {  
    return new CartPresenter(vouchInteractor, cartInteractor, shippingAddressListInteractor);
  }
}
