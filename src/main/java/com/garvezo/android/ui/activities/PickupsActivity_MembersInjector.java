/*
 * Fills a PickupsActivity's injected fields from two providers: the preferences through
 * BaseActivity's injector, then the presenter.
 */
package com.garvezo.android.ui.activities;

import android.content.SharedPreferences;

import com.garvezo.android.ui.presenter.PickupsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickupsActivity_MembersInjector implements MembersInjector<PickupsActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PickupsPresenter> mPickupsPresenterProvider;

  public PickupsActivity_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<PickupsPresenter> mPickupsPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mPickupsPresenterProvider = mPickupsPresenterProvider;
  }

  public static MembersInjector<PickupsActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<PickupsPresenter> mPickupsPresenterProvider) {
    return new PickupsActivity_MembersInjector(preferencesProvider, mPickupsPresenterProvider);
  }

  @Override
  public void injectMembers(PickupsActivity instance) {
    // Base-class fields are injected first, then this class's own field.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectMPickupsPresenter(instance, mPickupsPresenterProvider.get());
  }

  public static void injectMPickupsPresenter(
      PickupsActivity instance, PickupsPresenter mPickupsPresenter) {
    // Writes the field directly, which is why mPickupsPresenter is not private.
    instance.mPickupsPresenter = mPickupsPresenter;
  }
}
