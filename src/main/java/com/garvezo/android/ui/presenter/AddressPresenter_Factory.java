/*
 * Creates AddressPresenter objects from four interactor providers: remove, create, update and
 * get-countries. get fetches one value from each provider in that order and passes them to
 * newInstance. newInstance calls the constructor with the same order. A presenter made through get
 * has a fresh draw from every provider. The static newInstance lets callers build one from
 * interactors they already hold.
 */
package com.garvezo.android.ui.presenter;

import com.garvezo.domain.interactor.CreateAddressInteractor;
import com.garvezo.domain.interactor.GetCountriesInteractor;
import com.garvezo.domain.interactor.RemoveAddressInteractor;
import com.garvezo.domain.interactor.UpdateAddressInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  /**
   * First constructor argument; its interactor serves address deletion in the presenter.
   */
  private final Provider<RemoveAddressInteractor> removeAddressInteractorProvider;

  private final Provider<CreateAddressInteractor> createAddressInteractorProvider;

  private final Provider<UpdateAddressInteractor> updateAddressInteractorProvider;

  /**
   * Supplies the interactor the presenter uses to load the country list for the spinner.
   */
  private final Provider<GetCountriesInteractor> getCountriesInteractorProvider;

  public AddressPresenter_Factory(
      Provider<RemoveAddressInteractor> removeAddressInteractorProvider,
      Provider<CreateAddressInteractor> createAddressInteractorProvider,
      Provider<UpdateAddressInteractor> updateAddressInteractorProvider,
      Provider<GetCountriesInteractor> getCountriesInteractorProvider) {
    this.removeAddressInteractorProvider = removeAddressInteractorProvider;
    this.createAddressInteractorProvider = createAddressInteractorProvider;
    this.updateAddressInteractorProvider = updateAddressInteractorProvider;
    this.getCountriesInteractorProvider = getCountriesInteractorProvider;
  }

  @Override
  public AddressPresenter get() {
    // Providers are queried in constructor order, so all four values exist before the presenter is
    // built.
    return newInstance(removeAddressInteractorProvider.get(), createAddressInteractorProvider.get(), updateAddressInteractorProvider.get(), getCountriesInteractorProvider.get());
  }

  /**
   * Only stores the four providers; nothing is fetched until get is called.
   */
  public static AddressPresenter_Factory create(
      Provider<RemoveAddressInteractor> removeAddressInteractorProvider,
      Provider<CreateAddressInteractor> createAddressInteractorProvider,
      Provider<UpdateAddressInteractor> updateAddressInteractorProvider,
      Provider<GetCountriesInteractor> getCountriesInteractorProvider) {
    return new AddressPresenter_Factory(removeAddressInteractorProvider, createAddressInteractorProvider, updateAddressInteractorProvider, getCountriesInteractorProvider);
  }

  /**
   * The parameter order must match the AddressPresenter constructor, since all four are distinct
   * interactor types passed by position.
   */
  public static AddressPresenter newInstance(
      RemoveAddressInteractor removeAddressInteractor, CreateAddressInteractor createAddressInteractor, UpdateAddressInteractor updateAddressInteractor, GetCountriesInteractor getCountriesInteractor) {
    return new AddressPresenter(removeAddressInteractor, createAddressInteractor, updateAddressInteractor, getCountriesInteractor);
  }
}
