/*
 * Dagger members injector for AmbianceActivity: it keeps one provider per injected field and, on
 * each injectMembers, calls get() on both, setting the inherited preferences through
 * BaseActivity's injector before the activity's own presenter.
 */
package com.garvezo.android.ui.presentation.ambiance;

import android.content.SharedPreferences;
import com.garvezo.android.ui.activities.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AmbianceActivity's injected fields: base preferences first, then its own.
 */
public final class AmbianceActivity_MembersInjector implements MembersInjector<AmbianceActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AmbiancePresenter> ambiancePresenterProvider;

  public AmbianceActivity_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<AmbiancePresenter> ambiancePresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.ambiancePresenterProvider = ambiancePresenterProvider;
  }

  /**
   * create only wraps the constructor; the providers are kept, not called, until injection.
   */
  public static MembersInjector<AmbianceActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<AmbiancePresenter> ambiancePresenterProvider) {
    return new AmbianceActivity_MembersInjector(preferencesProvider, ambiancePresenterProvider);
  }

  @Override
  public void injectMembers(AmbianceActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectAmbiancePresenter(instance, ambiancePresenterProvider.get());
  }

  /**
   * Static so the presenter field can be set alone, with no injector instance; it writes the field
   * directly, which needs ambiancePresenter to be visible from this package.
   */
  public static void injectAmbiancePresenter(AmbianceActivity instance, AmbiancePresenter ambiancePresenter) {
    instance.ambiancePresenter = ambiancePresenter;
  }
}
