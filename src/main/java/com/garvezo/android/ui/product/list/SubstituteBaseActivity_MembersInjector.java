/*
 * Fills the injectable fields of a SubstituteBaseActivity from two providers captured at
 * construction, one for SharedPreferences and one for CartPresenter. Each injectMembers call pulls
 * a value from both providers, hands the preferences to the BaseActivity injector and assigns
 * mCartPresenter itself.
 */
package com.garvezo.android.ui.product.list;

import android.content.SharedPreferences;

import com.garvezo.android.ui.activities.BaseActivity_MembersInjector;
import com.garvezo.android.ui.presenter.CartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubstituteBaseActivity_MembersInjector implements MembersInjector<SubstituteBaseActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<CartPresenter> mCartPresenterProvider;

  public SubstituteBaseActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<CartPresenter> mCartPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mCartPresenterProvider = mCartPresenterProvider;
  }

  public static MembersInjector<SubstituteBaseActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<CartPresenter> mCartPresenterProvider) {
    return new SubstituteBaseActivity_MembersInjector(preferencesProvider, mCartPresenterProvider);
  }

  @Override
  public void injectMembers(SubstituteBaseActivity instance) {
    // The inherited preferences field is set first, through the BaseActivity injector's static
    // helper, and the subclass's own cart presenter after it.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectMCartPresenter(instance, mCartPresenterProvider.get());
  }

  /**
   * Static, so a caller holding a ready CartPresenter can assign it without any provider; the
   * field must stay non-private for this assignment to compile.
   */
  public static void injectMCartPresenter(SubstituteBaseActivity instance,
      CartPresenter mCartPresenter) {
    instance.mCartPresenter = mCartPresenter;
  }
}
