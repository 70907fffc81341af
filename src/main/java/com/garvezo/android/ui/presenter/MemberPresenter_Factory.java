/*
 * Builds MemberPresenter instances for any view type V from a single MemberInteractor provider;
 * get fetches an interactor and passes it to newInstance.
 */
package com.garvezo.android.ui.presenter;

import com.garvezo.domain.interactor.MemberInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MemberPresenter_Factory<V> implements Factory<MemberPresenter<V>> {
  private final Provider<MemberInteractor> memberInteractorProvider;

  public MemberPresenter_Factory(Provider<MemberInteractor> memberInteractorProvider) {
    this.memberInteractorProvider = memberInteractorProvider;
  }

  @Override
  public MemberPresenter<V> get() {
    // Each call fetches from the provider and returns a new presenter; V is not checked at run
    // time, only by the caller's declared type.
    return newInstance(memberInteractorProvider.get());
  }

  public static <V> MemberPresenter_Factory<V> create(
      Provider<MemberInteractor> memberInteractorProvider) {
    return new MemberPresenter_Factory<V>(memberInteractorProvider);
  }

  public static <V> MemberPresenter<V> newInstance(MemberInteractor memberInteractor) {
    return new MemberPresenter<V>(memberInteractor);
  }
}
