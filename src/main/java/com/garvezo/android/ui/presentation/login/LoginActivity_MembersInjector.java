/*
 * Injects a LoginActivity. The base activity's shared preferences field is filled first, then the
 * activity's loginPresenter field. Each provider is queried once per injectMembers call.
 */
package com.garvezo.android.ui.presentation.login;

import android.content.SharedPreferences;

import com.garvezo.android.ui.activities.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  /**
   * Stores both providers for later use; the providers are not called here.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(preferencesProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so tests or other injectors can set the presenter without a
   * provider.
   */
  public static void injectLoginPresenter(LoginActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
