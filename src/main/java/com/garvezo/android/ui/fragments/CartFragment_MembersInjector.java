/*
 * Fills the injectable fields of a CartFragment from four providers: the shared preferences field
 * declared by the base fragment and three presenters. The constructor and create only store the
 * providers, and nothing is fetched until injectMembers runs. Each injectMembers call then calls
 * get on every provider once, in a fixed order, and passes each result to a static setter. The
 * static inject methods can also be called on their own to set a single field, for instance with a
 * test double.
 */
package com.garvezo.android.ui.fragments;

import android.content.SharedPreferences;

import com.garvezo.android.ui.presenter.CartPresenter;
import com.garvezo.android.ui.presenter.UpdateCartPresenter_;
import com.garvezo.android.ui.presenter.UpdateVoucherPresenter_;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<CartPresenter> cartPresenterProvider;

  private final Provider<UpdateCartPresenter_> mUpdateCartPresenterProvider;

  private final Provider<UpdateVoucherPresenter_> mUpdateVoucherPresenterProvider;

  public CartFragment_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<CartPresenter> cartPresenterProvider,
      Provider<UpdateCartPresenter_> mUpdateCartPresenterProvider,
      Provider<UpdateVoucherPresenter_> mUpdateVoucherPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.cartPresenterProvider = cartPresenterProvider;
    this.mUpdateCartPresenterProvider = mUpdateCartPresenterProvider;
    this.mUpdateVoucherPresenterProvider = mUpdateVoucherPresenterProvider;
  }

  public static MembersInjector<CartFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<CartPresenter> cartPresenterProvider,
      Provider<UpdateCartPresenter_> mUpdateCartPresenterProvider,
      Provider<UpdateVoucherPresenter_> mUpdateVoucherPresenterProvider) {
    return new CartFragment_MembersInjector(preferencesProvider, cartPresenterProvider, mUpdateCartPresenterProvider, mUpdateVoucherPresenterProvider);
  }

  /**
   * Reuses the base fragment's injector for the preferences field, then sets the three presenters.
   * Each call fetches values from the providers again, so calling it twice can replace the fields.
   */
  @Override
  public void injectMembers(CartFragment instance) {
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectCartPresenter(instance, cartPresenterProvider.get());
    injectMUpdateCartPresenter(instance, mUpdateCartPresenterProvider.get());
    injectMUpdateVoucherPresenter(instance, mUpdateVoucherPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package, and the value is
   * not checked for null.
   */
  public static void injectCartPresenter(CartFragment instance,
      CartPresenter cartPresenter) {
    instance.cartPresenter = cartPresenter;
  }

  public static void injectMUpdateCartPresenter(CartFragment instance,
      UpdateCartPresenter_ mUpdateCartPresenter) {
    instance.mUpdateCartPresenter = mUpdateCartPresenter;
  }

  public static void injectMUpdateVoucherPresenter(CartFragment instance,
      UpdateVoucherPresenter_ mUpdateVoucherPresenter) {
    instance.mUpdateVoucherPresenter = mUpdateVoucherPresenter;
  }
}
