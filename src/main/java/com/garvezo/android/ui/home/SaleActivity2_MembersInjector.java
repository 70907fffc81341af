/*
 * Injects a SaleActivity2 the same way: first the activity base class's preferences through
 * BaseActivity_MembersInjector, then a MemberPresenter typed for ISalesView from the second
 * provider.
 */
package com.garvezo.android.ui.home;

import android.content.SharedPreferences;

import com.garvezo.android.common.view.ISalesView;
import com.garvezo.android.ui.activities.BaseActivity_MembersInjector;
import com.garvezo.android.ui.presenter.MemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaleActivity2_MembersInjector implements MembersInjector<SaleActivity2> {
  private final Provider<SharedPreferences> preferencesProvider;

  // This presenter is typed for ISalesView, whereas ConfirmationFragment's injector uses
  // MemberPresenter<IBaseView>, so the two come from separate provider types.
  private final Provider<MemberPresenter<ISalesView>> memberPresenterProvider;

  public SaleActivity2_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<MemberPresenter<ISalesView>> memberPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.memberPresenterProvider = memberPresenterProvider;
  }

  public static MembersInjector<SaleActivity2> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<MemberPresenter<ISalesView>> memberPresenterProvider) {
    return new SaleActivity2_MembersInjector(preferencesProvider, memberPresenterProvider);
  }

  @Override
  public void injectMembers(SaleActivity2 instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Each get() happens at injection time, so if this provider throws, the preferences field set
    // on the line above stays set.
    injectMemberPresenter(instance, memberPresenterProvider.get());
  }

  public static void injectMemberPresenter(SaleActivity2 instance,
      MemberPresenter<ISalesView> memberPresenter) {
    instance.memberPresenter = memberPresenter;
  }
}
