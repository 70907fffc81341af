/*
 * Supplies an ExpressCheckoutFragment with its shared preferences, set through the base fragment's
 * injector, and with an UpdateCartPresenter_. The providers are stored at construction and are
 * only read when injectMembers runs.
 */
package com.garvezo.android.ui.presentation.expressCheckout;

import android.content.SharedPreferences;

import com.garvezo.android.ui.fragments.BaseFragment_MembersInjector;
import com.garvezo.android.ui.presenter.UpdateCartPresenter_;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressCheckoutFragment_MembersInjector implements MembersInjector<ExpressCheckoutFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<UpdateCartPresenter_> mUpdateCartPresenterProvider;

  public ExpressCheckoutFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<UpdateCartPresenter_> mUpdateCartPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mUpdateCartPresenterProvider = mUpdateCartPresenterProvider;
  }

  public static MembersInjector<ExpressCheckoutFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<UpdateCartPresenter_> mUpdateCartPresenterProvider) {
    return new ExpressCheckoutFragment_MembersInjector(preferencesProvider, mUpdateCartPresenterProvider);
  }

  @Override
  public void injectMembers(ExpressCheckoutFragment instance) {
    // Preferences are set first and the presenter second; each provider's get is called once per
    // injectMembers call.
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectMUpdateCartPresenter(instance, mUpdateCartPresenterProvider.get());
  }

  /**
   * Plain field assignment with no null check, which can be used on its own to set just this
   * presenter.
   */
  public static void injectMUpdateCartPresenter(ExpressCheckoutFragment instance,
      UpdateCartPresenter_ mUpdateCartPresenter) {
    instance.mUpdateCartPresenter = mUpdateCartPresenter;
  }
}
