/*
 * Exposes ApplicationModule.provideScreenType as an Integer binding with no dependencies.
 */
package com.garvezo.android.di.module;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideScreenTypeFactory implements Factory<Integer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideScreenTypeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int result is autoboxed to Integer; a primitive cannot be null, so no null check
    // applies.
    return provideScreenType(module);
  }

  public static ApplicationModule_ProvideScreenTypeFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideScreenTypeFactory(module);
  }

  public static int provideScreenType(ApplicationModule module) {
    return module.provideScreenType();
  }
}
