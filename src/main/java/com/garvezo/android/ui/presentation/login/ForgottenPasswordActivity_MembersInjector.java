/*
 * Fills the fields of a ForgottenPasswordActivity from two providers. The shared preferences are
 * set first through the base activity injector, then the presenter is assigned to the activity's
 * own field. A value is taken from each provider every time injectMembers runs.
 */
package com.garvezo.android.ui.presentation.login;

import android.content.SharedPreferences;

import com.garvezo.android.ui.activities.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgottenPasswordActivity_MembersInjector implements MembersInjector<ForgottenPasswordActivity> {
  /**
   * Supplies the preferences field that the base activity declares.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ForgottenPasswordPresenter> forgottenPasswordPresenterProvider;

  public ForgottenPasswordActivity_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ForgottenPasswordPresenter> forgottenPasswordPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.forgottenPasswordPresenterProvider = forgottenPasswordPresenterProvider;
  }

  /**
   * Wraps the two providers without calling them; no value is fetched until injectMembers.
   */
  public static MembersInjector<ForgottenPasswordActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ForgottenPasswordPresenter> forgottenPasswordPresenterProvider) {
    return new ForgottenPasswordActivity_MembersInjector(preferencesProvider, forgottenPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ForgottenPasswordActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectForgottenPasswordPresenter(instance, forgottenPasswordPresenterProvider.get());
  }

  /**
   * Lets callers assign the presenter directly, without a provider.
   */
  public static void injectForgottenPasswordPresenter(ForgottenPasswordActivity instance,
      ForgottenPasswordPresenter forgottenPasswordPresenter) {
    instance.forgottenPasswordPresenter = forgottenPasswordPresenter;
  }
}
