/*
 * Hands the application's default SharedPreferences to Dagger. get() calls providePreferences() on
 * every request, and this class itself keeps no instance, so each call reaches the module again.
 */
package com.garvezo.android.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePreferencesFactory
    implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module);
  }

  public static ApplicationModule_ProvidePreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferencesFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static SharedPreferences providePreferences(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferences());
  }
}
