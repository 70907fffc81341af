/*
 * Fills FunnelActivity's injected fields from three providers. injectMembers sets the preferences
 * and the cart presenter through the static helpers of BaseActivity_MembersInjector and
 * SubstituteBaseActivity_MembersInjector, then assigns memberPresenter itself. Each injection
 * calls every provider once.
 */
package com.garvezo.android.ui.activities;

import android.content.SharedPreferences;

import com.garvezo.android.common.view.IBaseView;
import com.garvezo.android.ui.presenter.CartPresenter;
import com.garvezo.android.ui.presenter.MemberPresenter;
import com.garvezo.android.ui.product.list.SubstituteBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FunnelActivity_MembersInjector implements MembersInjector<FunnelActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<CartPresenter> mCartPresenterProvider;

  private final Provider<MemberPresenter<IBaseView>> memberPresenterProvider;

  public FunnelActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<CartPresenter> mCartPresenterProvider,
      Provider<MemberPresenter<IBaseView>> memberPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mCartPresenterProvider = mCartPresenterProvider;
    this.memberPresenterProvider = memberPresenterProvider;
  }

  public static MembersInjector<FunnelActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<CartPresenter> mCartPresenterProvider,
      Provider<MemberPresenter<IBaseView>> memberPresenterProvider) {
    return new FunnelActivity_MembersInjector(preferencesProvider, mCartPresenterProvider, memberPresenterProvider);
  }

  /**
   * Providers are read in order: preferences, cart presenter, member presenter. If one throws, the
   * fields set before it stay set and the later ones are left as they were.
   */
  @Override
  public void injectMembers(FunnelActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    SubstituteBaseActivity_MembersInjector.injectMCartPresenter(instance, mCartPresenterProvider.get());
    injectMemberPresenter(instance, memberPresenterProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so memberPresenter must be reachable from this
   * package.
   */
  public static void injectMemberPresenter(FunnelActivity instance,
      MemberPresenter<IBaseView> memberPresenter) {
    instance.memberPresenter = memberPresenter;
  }
}
