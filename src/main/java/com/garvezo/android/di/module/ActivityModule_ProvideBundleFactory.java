/*
 * Hands the module's Bundle to Dagger. get() calls the static provideBundle(), which asks
 * ActivityModule.provideBundle() again on every request and throws NullPointerException rather
 * than return null, so a missing bundle fails at injection time.
 */
package com.garvezo.android.di.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideBundleFactory implements Factory<Bundle> {
 private final ActivityModule module;

 public ActivityModule_ProvideBundleFactory(ActivityModule module) {
  this.module = module;
 }

 @Override
 public Bundle get() {
  return provideBundle(module);
 }

 public static ActivityModule_ProvideBundleFactory create(ActivityModule module) {
  return new ActivityModule_ProvideBundleFactory(module);
 }

 public static Bundle provideBundle(ActivityModule instance) {
  return Preconditions.checkNotNullFromProvides(instance.provideBundle());
 }
}
