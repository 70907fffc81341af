/*
 * Injects a DeliveryFragment in two steps: first the inherited preferences field through
 * BaseFragment's shared static injector, then the DeliveryPresenter_ field from its own provider.
 */
package com.garvezo.android.ui.fragments;

import android.content.SharedPreferences;

import com.garvezo.android.ui.presenter.DeliveryPresenter_;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryFragment_MembersInjector implements MembersInjector<DeliveryFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DeliveryPresenter_> deliveryPresenterProvider;

  public DeliveryFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<DeliveryPresenter_> deliveryPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.deliveryPresenterProvider = deliveryPresenterProvider;
  }

  public static MembersInjector<DeliveryFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<DeliveryPresenter_> deliveryPresenterProvider) {
    return new DeliveryFragment_MembersInjector(preferencesProvider, deliveryPresenterProvider);
  }

  @Override
  public void injectMembers(DeliveryFragment instance) {
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The base-class field is set before the subclass field, matching the order the other fragment
    // injectors use.
    injectDeliveryPresenter(instance, deliveryPresenterProvider.get());
  }

  public static void injectDeliveryPresenter(DeliveryFragment instance,
      DeliveryPresenter_ deliveryPresenter) {
    // This is a direct field write, so deliveryPresenter must not be private; it is set only when
    // injectMembers or this method runs.
    instance.deliveryPresenter = deliveryPresenter;
  }
}
