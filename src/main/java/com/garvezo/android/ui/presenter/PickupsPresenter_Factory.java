/*
 * Builds PickupsPresenter instances for Dagger injection from three providers: the Activity, a
 * pickups interactor and a pickups-selection interactor. Each get call asks every provider once,
 * in constructor-argument order, and constructs a new presenter; create and newInstance offer the
 * same construction through static entry points.
 */
package com.garvezo.android.ui.presenter;

import android.app.Activity;

import com.garvezo.domain.interactor.PickupsInteractor;
import com.garvezo.domain.interactor.PickupsSelectionInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupsPresenter_Factory implements Factory<PickupsPresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<PickupsInteractor> mPickupsInteractorProvider;

  private final Provider<PickupsSelectionInteractor> mPickupsSelectionInteractorProvider;

  public PickupsPresenter_Factory(
      Provider<Activity> activityProvider,
      Provider<PickupsInteractor> mPickupsInteractorProvider,
      Provider<PickupsSelectionInteractor> mPickupsSelectionInteractorProvider) {
    this.activityProvider = activityProvider;
    this.mPickupsInteractorProvider = mPickupsInteractorProvider;
    this.mPickupsSelectionInteractorProvider = mPickupsSelectionInteractorProvider;
  }

  @Override
  public PickupsPresenter get() {
    // Providers are queried on every call, so any scoping or reuse of the Activity and interactors
    // is decided by the providers, not here.
    return newInstance(
        activityProvider.get(),
        mPickupsInteractorProvider.get(),
        mPickupsSelectionInteractorProvider.get());
  }

  public static PickupsPresenter_Factory create(
      Provider<Activity> activityProvider,
      Provider<PickupsInteractor> mPickupsInteractorProvider,
      Provider<PickupsSelectionInteractor> mPickupsSelectionInteractorProvider) {
    return new PickupsPresenter_Factory(
        activityProvider, mPickupsInteractorProvider, mPickupsSelectionInteractorProvider);
  }

  /**
   * Argument order must match the PickupsPresenter constructor: activity, pickups interactor,
   * selection interactor.
   */
  public static PickupsPresenter newInstance(
      Activity activity,
      PickupsInteractor mPickupsInteractor,
      PickupsSelectionInteractor mPickupsSelectionInteractor) {
    return new PickupsPresenter(activity, mPickupsInteractor, mPickupsSelectionInteractor);
  }
}
