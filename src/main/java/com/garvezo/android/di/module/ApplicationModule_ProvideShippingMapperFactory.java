/*
 * Produces the ShippingMapper binding from ApplicationModule.provideShippingMapper, which takes no
 * arguments, so the factory holds only the module.
 */
package com.garvezo.android.di.module;

import com.garvezo.domain.mapper.ShippingMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideShippingMapperFactory implements Factory<ShippingMapper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideShippingMapperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ShippingMapper get() {
    // Each call invokes the module method again, because get() keeps no instance; a null result
    // fails in the static helper with NullPointerException.
    return provideShippingMapper(module);
  }

  public static ApplicationModule_ProvideShippingMapperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideShippingMapperFactory(module);
  }

  public static ShippingMapper provideShippingMapper(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideShippingMapper());
  }
}
