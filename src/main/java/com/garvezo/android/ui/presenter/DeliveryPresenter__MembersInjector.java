/*
 * Sets the presenter field of a DeliveryPresenter_ to a CartPresenter, either taken from a
 * provider on each injectMembers call or passed straight to injectPresenter.
 */
package com.garvezo.android.ui.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryPresenter__MembersInjector implements MembersInjector<DeliveryPresenter_> {
  private final Provider<CartPresenter> presenterProvider;

  public DeliveryPresenter__MembersInjector(
      Provider<CartPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeliveryPresenter_> create(
      Provider<CartPresenter> presenterProvider) {  
    return new DeliveryPresenter__MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeliveryPresenter_ instance) {  
    // One get() per injection, so each injected object gets whatever this provider hands out at
    // that moment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DeliveryPresenter_ instance,
      CartPresenter presenter) {  
    instance.presenter = presenter;
  }
}
