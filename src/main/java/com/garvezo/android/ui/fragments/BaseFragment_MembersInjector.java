/*
 * Sets BaseFragment's preferences field from a Provider. injectMembers asks the provider for a
 * value on each call and assigns it through the static injectPreferences. Subclass injectors call
 * the same static method, so the base field is filled for every fragment subtype.
 */
package com.garvezo.android.ui.fragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  public BaseFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new BaseFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(BaseFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
