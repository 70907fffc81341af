/*
 * Dagger members injector for AddressActivity. injectMembers first fills the preferences field
 * inherited from BaseActivity through that class's injector, then sets the address presenter,
 * asking each provider once per call.
 */
package com.garvezo.android.ui.activities;

import android.content.SharedPreferences;
import com.garvezo.android.ui.presenter.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AddressActivity's injected fields: base preferences first, then its own.
 */
public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AddressPresenter> addressPresenterProvider;

  public AddressActivity_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<AddressPresenter> addressPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.addressPresenterProvider = addressPresenterProvider;
  }

  public static MembersInjector<AddressActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<AddressPresenter> addressPresenterProvider) {
    return new AddressActivity_MembersInjector(preferencesProvider, addressPresenterProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    // Base-class field first, through BaseActivity_MembersInjector, because the field is declared
    // there.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectAddressPresenter(instance, addressPresenterProvider.get());
  }

  /**
   * Writes the package-visible field directly; static so a component can call it without creating
   * an injector.
   */
  public static void injectAddressPresenter(AddressActivity instance, AddressPresenter addressPresenter) {
    instance.addressPresenter = addressPresenter;
  }
}
