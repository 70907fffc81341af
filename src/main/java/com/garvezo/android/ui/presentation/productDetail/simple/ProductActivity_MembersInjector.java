/*
 * Fills the injectable fields of a ProductActivity from four providers. The constructor and create
 * only store the providers and ask nothing of them yet. Each injectMembers call asks every
 * provider once, sets the preferences through BaseActivity_MembersInjector, then sets the three
 * presenter fields. The static inject methods each set one field from a value the caller already
 * holds, so no provider is involved.
 */
package com.garvezo.android.ui.presentation.productDetail.simple;

import android.content.SharedPreferences;

import com.garvezo.android.ui.activities.BaseActivity_MembersInjector;
import com.garvezo.android.ui.presentation.productDetail.ProductDetailPresenter;
import com.garvezo.android.ui.presentation.productDetail.TrackingProductPresenter;
import com.garvezo.android.ui.presenter.CartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductActivity_MembersInjector implements MembersInjector<ProductActivity> {
  /**
   * There is one provider per injected field. Whether get() returns a fresh or a shared object
   * depends on how that provider is bound, not on this class.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ProductDetailPresenter> productDetailPresenterProvider;

  private final Provider<CartPresenter> mCartPresenterProvider;

  private final Provider<TrackingProductPresenter> trackingProductPresenterProvider;

  public ProductActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<ProductDetailPresenter> productDetailPresenterProvider,
      Provider<CartPresenter> mCartPresenterProvider,
      Provider<TrackingProductPresenter> trackingProductPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.productDetailPresenterProvider = productDetailPresenterProvider;
    this.mCartPresenterProvider = mCartPresenterProvider;
    this.trackingProductPresenterProvider = trackingProductPresenterProvider;
  }

  public static MembersInjector<ProductActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ProductDetailPresenter> productDetailPresenterProvider,
      Provider<CartPresenter> mCartPresenterProvider,
      Provider<TrackingProductPresenter> trackingProductPresenterProvider) {
    return new ProductActivity_MembersInjector(preferencesProvider, productDetailPresenterProvider, mCartPresenterProvider, trackingProductPresenterProvider);
  }

  @Override
  public void injectMembers(ProductActivity instance) {
    // Preferences are set through the base-class helper instead of directly, and before the
    // subclass fields, so the base part of the activity is filled first.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    instance.productDetailPresenter = productDetailPresenterProvider.get();
    instance.mCartPresenter = mCartPresenterProvider.get();
    instance.trackingProductPresenter = trackingProductPresenterProvider.get();
  }

  /**
   * Sets only this field, for callers that inject one ready value without any provider.
   */
  public static void injectProductDetailPresenter(ProductActivity instance,
      ProductDetailPresenter productDetailPresenter) {
    instance.productDetailPresenter = productDetailPresenter;
  }

  /**
   * Like the other static setters, this writes the field directly, so a null argument leaves the
   * field null.
   */
  public static void injectMCartPresenter(ProductActivity instance,
      CartPresenter mCartPresenter) {
    instance.mCartPresenter = mCartPresenter;
  }

  public static void injectTrackingProductPresenter(ProductActivity instance,
      TrackingProductPresenter trackingProductPresenter) {
    instance.trackingProductPresenter = trackingProductPresenter;
  }
}
