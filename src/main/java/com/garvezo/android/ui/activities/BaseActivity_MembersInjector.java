/*
 * Dagger members injector for the preferences field that BaseActivity declares. The subclasses'
 * injectors call its static setter too, so this is the one place that writes that field.
 */
package com.garvezo.android.ui.activities;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseActivity's injected fields.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  public BaseActivity_MembersInjector(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new BaseActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Takes one value from the provider on each call.
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Static and public so the injectors of subclasses can set the inherited field.
   */
  public static void injectPreferences(BaseActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
