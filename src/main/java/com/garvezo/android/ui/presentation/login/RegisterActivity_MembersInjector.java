/*
 * Injects a RegisterActivity in two steps. The preferences go into the base activity field and the
 * RegisterPresenter goes into the activity's own field. A value is drawn from each provider every
 * time injectMembers is called.
 */
package com.garvezo.android.ui.presentation.login;

import android.content.SharedPreferences;

import com.garvezo.android.ui.activities.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RegisterPresenter> registerPresenterProvider;

  /**
   * Parameter order is preferences then presenter; create passes them through in the same order.
   */
  public RegisterActivity_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<RegisterPresenter> registerPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<RegisterPresenter> registerPresenterProvider) {
    return new RegisterActivity_MembersInjector(preferencesProvider, registerPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // The base class field is set before the subclass field.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectRegisterPresenter(instance, registerPresenterProvider.get());
  }

  /**
   * Direct assignment used by injectMembers, also callable with a presenter built elsewhere.
   */
  public static void injectRegisterPresenter(RegisterActivity instance,
      RegisterPresenter registerPresenter) {
    instance.registerPresenter = registerPresenter;
  }
}
