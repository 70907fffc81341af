/*
 * Builds AccountPresenter instances from two interactor providers. get fetches one value from each
 * and passes them, in order, to newInstance, which calls the two-argument constructor.
 */
package com.garvezo.android.ui.presenter;

import com.garvezo.domain.interactor.CreateAddressInteractor;
import com.garvezo.domain.interactor.ShippingAddressListInteractor_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  /**
   * Supplies the ShippingAddressListInteractor_ given as the constructor's first argument.
   */
  private final Provider<ShippingAddressListInteractor_> mInteractor_Provider;

  private final Provider<CreateAddressInteractor> mCreateAddressInteractorProvider;

  public AccountPresenter_Factory(
      Provider<ShippingAddressListInteractor_> mInteractor_Provider,
      Provider<CreateAddressInteractor> mCreateAddressInteractorProvider) {
    this.mInteractor_Provider = mInteractor_Provider;
    this.mCreateAddressInteractorProvider = mCreateAddressInteractorProvider;
  }

  /**
   * The list interactor is fetched before the create-address interactor; both come from their
   * providers on every call.
   */
  @Override
  public AccountPresenter get() {
    return newInstance(mInteractor_Provider.get(), mCreateAddressInteractorProvider.get());
  }

  public static AccountPresenter_Factory create(
      Provider<ShippingAddressListInteractor_> mInteractor_Provider,
      Provider<CreateAddressInteractor> mCreateAddressInteractorProvider) {
    return new AccountPresenter_Factory(mInteractor_Provider, mCreateAddressInteractorProvider);
  }

  /**
   * Argument order matches the AccountPresenter constructor: the address list interactor first,
   * then the create-address interactor.
   */
  public static AccountPresenter newInstance(ShippingAddressListInteractor_ mInteractor_,
      CreateAddressInteractor mCreateAddressInteractor) {
    return new AccountPresenter(mInteractor_, mCreateAddressInteractor);
  }
}
