/*
 * Injects a SplashScreen activity with three values: the base activity's preferences, a
 * MemberPresenter typed for the onboarding view, and a second SharedPreferences stored in the
 * prefs field. The two preference providers are separate, so whether both fields hold the same
 * object depends on what is bound to each. Values are fetched from the providers only when
 * injectMembers runs, one get per provider per call.
 */
package com.garvezo.android.ui.presentation.login;

import android.content.SharedPreferences;

import com.garvezo.android.common.view.IOnboardingView;
import com.garvezo.android.ui.activities.BaseActivity_MembersInjector;
import com.garvezo.android.ui.presenter.MemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<MemberPresenter<IOnboardingView>> memberPresenterProvider;

  /**
   * This provider is separate from preferencesProvider even though both yield SharedPreferences,
   * and it feeds only the activity's own prefs field.
   */
  private final Provider<SharedPreferences> prefsProvider;

  public SplashScreen_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<MemberPresenter<IOnboardingView>> memberPresenterProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.memberPresenterProvider = memberPresenterProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SplashScreen> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<MemberPresenter<IOnboardingView>> memberPresenterProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new SplashScreen_MembersInjector(preferencesProvider, memberPresenterProvider, prefsProvider);
  }

  @Override
  public void injectMembers(SplashScreen instance) {
    // The base activity's field is filled through BaseActivity_MembersInjector before the two
    // fields declared on SplashScreen.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectMemberPresenter(instance, memberPresenterProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectMemberPresenter(SplashScreen instance,
      MemberPresenter<IOnboardingView> memberPresenter) {
    instance.memberPresenter = memberPresenter;
  }

  public static void injectPrefs(SplashScreen instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }
}
