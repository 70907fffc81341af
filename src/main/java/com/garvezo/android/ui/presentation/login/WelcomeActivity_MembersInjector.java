/*
 * Injects a WelcomeActivity from three providers, in a fixed order: the base activity preferences,
 * then the onboarding MemberPresenter, then the activity's own prefs field. Two providers both
 * supply SharedPreferences. Each feeds a different field, so swapping them in the constructor
 * would fill the wrong field.
 */
package com.garvezo.android.ui.presentation.login;

import android.content.SharedPreferences;

import com.garvezo.android.common.view.IOnboardingView;
import com.garvezo.android.ui.activities.BaseActivity_MembersInjector;
import com.garvezo.android.ui.presenter.MemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  /**
   * Feeds the preferences field declared by the base activity through
   * BaseActivity_MembersInjector.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<MemberPresenter<IOnboardingView>> memberPresenterProvider;

  /**
   * Feeds WelcomeActivity's own prefs field, separately from preferencesProvider.
   */
  private final Provider<SharedPreferences> prefsProvider;

  public WelcomeActivity_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<MemberPresenter<IOnboardingView>> memberPresenterProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.memberPresenterProvider = memberPresenterProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Argument order must match the constructor: base preferences, presenter, then own prefs.
   */
  public static MembersInjector<WelcomeActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<MemberPresenter<IOnboardingView>> memberPresenterProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new WelcomeActivity_MembersInjector(preferencesProvider, memberPresenterProvider, prefsProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // Each get here fetches a value at injection time, so every call to injectMembers draws three
    // values.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectMemberPresenter(instance, memberPresenterProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectMemberPresenter(WelcomeActivity instance,
      MemberPresenter<IOnboardingView> memberPresenter) {
    instance.memberPresenter = memberPresenter;
  }

  /**
   * Writes only the subclass field; the base preferences field is set by injectMembers.
   */
  public static void injectPrefs(WelcomeActivity instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }
}
