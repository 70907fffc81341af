/*
 * Builds ProductDetailPresenter instances for injection by taking a ProductInteractor and a
 * SmartdealSaleInteractor from providers and passing them to the presenter's constructor. The
 * static newInstance does the construction, so get and direct callers share one path.
 */
package com.garvezo.android.ui.presentation.productDetail;

import com.garvezo.domain.interactor.ProductInteractor;
import com.garvezo.domain.interactor.SmartdealSaleInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
  private final Provider<ProductInteractor> productInteractorProvider;

  private final Provider<SmartdealSaleInteractor> smartdealSaleInteractorProvider;

  public ProductDetailPresenter_Factory(Provider<ProductInteractor> productInteractorProvider,
      Provider<SmartdealSaleInteractor> smartdealSaleInteractorProvider) {
    this.productInteractorProvider = productInteractorProvider;
    this.smartdealSaleInteractorProvider = smartdealSaleInteractorProvider;
  }

  @Override
  public ProductDetailPresenter get() {
    return newInstance(productInteractorProvider.get(), smartdealSaleInteractorProvider.get());
  }

  public static ProductDetailPresenter_Factory create(
      Provider<ProductInteractor> productInteractorProvider,
      Provider<SmartdealSaleInteractor> smartdealSaleInteractorProvider) {
    return new ProductDetailPresenter_Factory(productInteractorProvider, smartdealSaleInteractorProvider);
  }

  /**
   * Lets callers build a presenter from interactors they already have, without any providers.
   */
  public static ProductDetailPresenter newInstance(ProductInteractor productInteractor,
      SmartdealSaleInteractor smartdealSaleInteractor) {
    return new ProductDetailPresenter(productInteractor, smartdealSaleInteractor);
  }
}
