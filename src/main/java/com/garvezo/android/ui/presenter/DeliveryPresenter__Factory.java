/*
 * Builds DeliveryPresenter_ instances from five interactor providers, one per constructor
 * parameter. create stores the providers; each get call asks every provider for an interactor and
 * hands them to newInstance, which calls the package-private constructor in its parameter order.
 * newInstance can also be called directly with ready interactors, skipping the providers. Only the
 * constructor parameters are filled here; the presenter's field-injected cart presenter is not set
 * by this factory.
 */
package com.garvezo.android.ui.presenter;

import com.garvezo.domain.interactor.RemoveAddressInteractor;
import com.garvezo.domain.interactor.SetDefaultShippingAddressInteractor;
import com.garvezo.domain.interactor.ShippingAddressListInteractor_;
import com.garvezo.domain.interactor.ShippingModesLoadingInteractor;
import com.garvezo.domain.interactor.ShippingModesSelectionInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DeliveryPresenter__Factory implements Factory<DeliveryPresenter_> {
  /**
   * Providers are kept rather than their values, so each get call fetches from them again; whether
   * that yields a new interactor or a shared one depends on how each type is bound.
   */
  private final Provider<ShippingAddressListInteractor_> shippingAddressListInteractorProvider;

  private final Provider<RemoveAddressInteractor> removeAddressInteractorProvider;

  private final Provider<SetDefaultShippingAddressInteractor> setDefaultShippingAddressInteractorProvider;

  private final Provider<ShippingModesLoadingInteractor> shippingModesLoadingInteractorProvider;

  private final Provider<ShippingModesSelectionInteractor> shippingModesSelectionInteractorProvider;

  public DeliveryPresenter__Factory(
      Provider<ShippingAddressListInteractor_> shippingAddressListInteractorProvider,
      Provider<RemoveAddressInteractor> removeAddressInteractorProvider,
      Provider<SetDefaultShippingAddressInteractor> setDefaultShippingAddressInteractorProvider,
      Provider<ShippingModesLoadingInteractor> shippingModesLoadingInteractorProvider,
      Provider<ShippingModesSelectionInteractor> shippingModesSelectionInteractorProvider) {
    this.shippingAddressListInteractorProvider = shippingAddressListInteractorProvider;
    this.removeAddressInteractorProvider = removeAddressInteractorProvider;
    this.setDefaultShippingAddressInteractorProvider = setDefaultShippingAddressInteractorProvider;
    this.shippingModesLoadingInteractorProvider = shippingModesLoadingInteractorProvider;
    this.shippingModesSelectionInteractorProvider = shippingModesSelectionInteractorProvider;
  }

  @Override
  public DeliveryPresenter_ get() {
    // The five values are passed in the same order as the constructor's parameters: address list,
    // address removal, default address, mode loading, mode selection. Each get builds a new
    // presenter, so two get calls give two presenters with separate address lists and shipping
    // state.
    return newInstance(
        shippingAddressListInteractorProvider.get(), removeAddressInteractorProvider.get(), setDefaultShippingAddressInteractorProvider.get(), shippingModesLoadingInteractorProvider.get(), shippingModesSelectionInteractorProvider.get());
  }

  public static DeliveryPresenter__Factory create(
      Provider<ShippingAddressListInteractor_> shippingAddressListInteractorProvider,
      Provider<RemoveAddressInteractor> removeAddressInteractorProvider,
      Provider<SetDefaultShippingAddressInteractor> setDefaultShippingAddressInteractorProvider,
      Provider<ShippingModesLoadingInteractor> shippingModesLoadingInteractorProvider,
      Provider<ShippingModesSelectionInteractor> shippingModesSelectionInteractorProvider) {
    return new DeliveryPresenter__Factory(
        shippingAddressListInteractorProvider, removeAddressInteractorProvider, setDefaultShippingAddressInteractorProvider, shippingModesLoadingInteractorProvider, shippingModesSelectionInteractorProvider);
  }

  /**
   * Static, so a presenter can be built from interactors already in hand without wrapping them in
   * providers.
   */
  public static DeliveryPresenter_ newInstance(ShippingAddressListInteractor_ shippingAddressListInteractor, RemoveAddressInteractor removeAddressInteractor, SetDefaultShippingAddressInteractor setDefaultShippingAddressInteractor, ShippingModesLoadingInteractor shippingModesLoadingInteractor, ShippingModesSelectionInteractor shippingModesSelectionInteractor) {
    return new DeliveryPresenter_(shippingAddressListInteractor, removeAddressInteractor, setDefaultShippingAddressInteractor, shippingModesLoadingInteractor, shippingModesSelectionInteractor);
  }
}
