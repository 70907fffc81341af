/*
 * Wraps ApplicationModule.provideApi() as a Factory. get() calls the module on each request and
 * nothing here caches, so every injection gets a newly built Api, which matches the unscoped
 * module method; a null result throws.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.net.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApiFactory implements Factory<Api> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Api get() {
    return provideApi(module);
  }

  public static ApplicationModule_ProvideApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiFactory(module);
  }

  public static Api provideApi(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi());
  }
}
