/*
 * Builds TabSaleListPresenter instances for Dagger injection, pulling a sale-list interactor from
 * the provider and constructing a new presenter on every get call. newInstance builds one from an
 * interactor the caller already has.
 */
package com.garvezo.android.ui.presenter;

import com.garvezo.domain.interactor.SaleListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabSaleListPresenter_Factory implements Factory<TabSaleListPresenter> {
  private final Provider<SaleListInteractor> saleListInteractorProvider;

  public TabSaleListPresenter_Factory(Provider<SaleListInteractor> saleListInteractorProvider) {
    this.saleListInteractorProvider = saleListInteractorProvider;
  }

  @Override
  public TabSaleListPresenter get() {
    return newInstance(saleListInteractorProvider.get());
  }

  public static TabSaleListPresenter_Factory create(
      Provider<SaleListInteractor> saleListInteractorProvider) {
    return new TabSaleListPresenter_Factory(saleListInteractorProvider);
  }

  public static TabSaleListPresenter newInstance(SaleListInteractor saleListInteractor) {
    return new TabSaleListPresenter(saleListInteractor);
  }
}
