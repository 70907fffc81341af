/*
 * Builds SalesPresenter instances for dependency injection: get() asks the Activity provider for
 * an activity on each call and passes it to newInstance, which calls the constructor; create only
 * wraps a provider in a new factory.
 */
package com.garvezo.android.ui.presenter;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesPresenter_Factory implements Factory<SalesPresenter> {
  private final Provider<Activity> activityProvider;

  public SalesPresenter_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SalesPresenter get() {
    return newInstance(activityProvider.get());
  }

  public static SalesPresenter_Factory create(Provider<Activity> activityProvider) {
    return new SalesPresenter_Factory(activityProvider);
  }

  public static SalesPresenter newInstance(Activity activity) {
    return new SalesPresenter(activity);
  }
}
