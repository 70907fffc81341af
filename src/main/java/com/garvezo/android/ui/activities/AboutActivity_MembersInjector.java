/*
 * Dagger members injector for AboutActivity. create() wraps a SharedPreferences provider, and
 * injectMembers takes one value from it and stores it in the activity's package-visible field
 * through the static setter.
 */
package com.garvezo.android.ui.activities;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AboutActivity's injected fields.
 */
public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AboutActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AboutActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Asks the provider on each call; whether the result is a shared instance depends on how the
    // binding is scoped.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static so a component can set the field directly without creating an injector.
   */
  public static void injectSharedPreferences(AboutActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
