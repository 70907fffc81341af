/*
 * Dagger members injector for AccountActivity that holds one provider for each injected field.
 * injectMembers fills the preferences field that BaseActivity declares first, through
 * BaseActivity's own injector, and then sets the account presenter and the member presenter. Each
 * provider is asked once per injectMembers call.
 */
package com.garvezo.android.ui.activities;

import android.content.SharedPreferences;
import com.garvezo.android.common.view.ISalesView;
import com.garvezo.android.ui.presenter.AccountPresenter;
import com.garvezo.android.ui.presenter.MemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AccountActivity's injected fields: base preferences first, then its own.
 */
public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AccountPresenter> mAccountPresenterProvider;

  /**
   * The presenter type carries its view parameter, ISalesView, so the binding must supply exactly
   * MemberPresenter<ISalesView>.
   */
  private final Provider<MemberPresenter<ISalesView>> memberPresenterProvider;

  public AccountActivity_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<AccountPresenter> mAccountPresenterProvider,
      Provider<MemberPresenter<ISalesView>> memberPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mAccountPresenterProvider = mAccountPresenterProvider;
    this.memberPresenterProvider = memberPresenterProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<AccountPresenter> mAccountPresenterProvider,
      Provider<MemberPresenter<ISalesView>> memberPresenterProvider) {
    return new AccountActivity_MembersInjector(preferencesProvider, mAccountPresenterProvider, memberPresenterProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // preferences is declared in BaseActivity, so its static setter is reused here rather than
    // assigned directly, keeping one place that writes that field.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectMAccountPresenter(instance, mAccountPresenterProvider.get());
    injectMemberPresenter(instance, memberPresenterProvider.get());
  }

  /**
   * Static setter for a package-visible field, callable without an injector instance.
   */
  public static void injectMAccountPresenter(AccountActivity instance, AccountPresenter mAccountPresenter) {
    instance.mAccountPresenter = mAccountPresenter;
  }

  public static void injectMemberPresenter(AccountActivity instance, MemberPresenter<ISalesView> memberPresenter) {
    instance.memberPresenter = memberPresenter;
  }
}
