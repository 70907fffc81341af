/*
 * Builds ProductListPresenter instances for Dagger injection, taking an interactor from the
 * provider on every get call and constructing a new presenter each time. newInstance skips the
 * provider when an interactor is already at hand.
 */
package com.garvezo.android.ui.presenter;

import com.garvezo.domain.interactor.ProductListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListPresenter_Factory implements Factory<ProductListPresenter> {
  private final Provider<ProductListInteractor> productListInteractorProvider;

  public ProductListPresenter_Factory(Provider<ProductListInteractor> productListInteractorProvider) {
    this.productListInteractorProvider = productListInteractorProvider;
  }

  @Override
  public ProductListPresenter get() {
    return newInstance(productListInteractorProvider.get());
  }

  public static ProductListPresenter_Factory create(
      Provider<ProductListInteractor> productListInteractorProvider) {
    return new ProductListPresenter_Factory(productListInteractorProvider);
  }

  public static ProductListPresenter newInstance(ProductListInteractor productListInteractor) {
    return new ProductListPresenter(productListInteractor);
  }
}
