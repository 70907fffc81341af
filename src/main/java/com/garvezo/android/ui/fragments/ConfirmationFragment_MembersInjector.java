/*
 * Injects a ConfirmationFragment. injectMembers first fills the inherited preferences field
 * through BaseFragment's injector, then the fragment's own memberPresenter, fetching each value
 * from its Provider at that moment.
 */
package com.garvezo.android.ui.fragments;

import android.content.SharedPreferences;

import com.garvezo.android.common.view.IBaseView;
import com.garvezo.android.ui.presenter.MemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmationFragment_MembersInjector implements MembersInjector<ConfirmationFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<MemberPresenter<IBaseView>> memberPresenterProvider;

  public ConfirmationFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<MemberPresenter<IBaseView>> memberPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.memberPresenterProvider = memberPresenterProvider;
  }

  public static MembersInjector<ConfirmationFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<MemberPresenter<IBaseView>> memberPresenterProvider) {
    return new ConfirmationFragment_MembersInjector(preferencesProvider, memberPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmationFragment instance) {
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Whether the same presenter instance comes back on each call depends on how the provider's
    // binding is scoped.
    injectMemberPresenter(instance, memberPresenterProvider.get());
  }

  public static void injectMemberPresenter(ConfirmationFragment instance,
      MemberPresenter<IBaseView> memberPresenter) {
    // The field is assigned directly, so memberPresenter must be visible within this package.
    instance.memberPresenter = memberPresenter;
  }
}
