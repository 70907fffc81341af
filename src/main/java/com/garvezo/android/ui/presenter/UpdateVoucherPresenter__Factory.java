/*
 * Builds UpdateVoucherPresenter_ instances for dependency injection: get() obtains an interactor
 * from the provider on every call and passes it to newInstance, which calls the package-visible
 * constructor. create wraps a provider in a new factory, and newInstance lets callers supply an
 * interactor directly.
 */
package com.garvezo.android.ui.presenter;

import com.garvezo.domain.interactor.UpdateVoucherInteractor_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateVoucherPresenter__Factory implements Factory<UpdateVoucherPresenter_> {
  private final Provider<UpdateVoucherInteractor_> updateVoucherInteractorProvider;

  public UpdateVoucherPresenter__Factory(Provider<UpdateVoucherInteractor_> updateVoucherInteractorProvider) {
    this.updateVoucherInteractorProvider = updateVoucherInteractorProvider;
  }

  @Override
  public UpdateVoucherPresenter_ get() {
    return newInstance(updateVoucherInteractorProvider.get());
  }

  public static UpdateVoucherPresenter__Factory create(Provider<UpdateVoucherInteractor_> updateVoucherInteractorProvider) {
    return new UpdateVoucherPresenter__Factory(updateVoucherInteractorProvider);
  }

  public static UpdateVoucherPresenter_ newInstance(UpdateVoucherInteractor_ updateVoucherInteractor) {
    return new UpdateVoucherPresenter_(updateVoucherInteractor);
  }
}
