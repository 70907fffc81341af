/*
 * Supplies the Activity held by an ActivityModule to Dagger. get() forwards to the static
 * activity(), which calls the module each time and uses checkNotNullFromProvides to turn a null
 * result into a NullPointerException, so injected code never receives null.
 */
package com.garvezo.android.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return activity(module);
  }

  public static ActivityModule_ActivityFactory create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }

  public static Activity activity(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.activity());
  }
}
