/*
 * Fills the injectable fields of a ProductSmartDealActivity from four providers. Construction only
 * stores the providers. Each injectMembers call asks every provider once, sets the preferences
 * through BaseActivity_MembersInjector, then sets the detail, update-cart and cart presenter
 * fields. The static inject methods each set a single field from a caller-supplied value and touch
 * no provider.
 */
package com.garvezo.android.ui.presentation.productDetail.smartdeal;

import android.content.SharedPreferences;

import com.garvezo.android.ui.activities.BaseActivity_MembersInjector;
import com.garvezo.android.ui.presentation.productDetail.ProductDetailPresenter;
import com.garvezo.android.ui.presenter.CartPresenter;
import com.garvezo.android.ui.presenter.UpdateCartPresenter_;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSmartDealActivity_MembersInjector implements MembersInjector<ProductSmartDealActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ProductDetailPresenter> productDetailPresenterProvider;

  /**
   * Supplies the UpdateCartPresenter_ that sits beside the CartPresenter on this activity. Each of
   * the two comes from its own provider, so they are obtained independently.
   */
  private final Provider<UpdateCartPresenter_> mUpdateCartPresenterProvider;

  private final Provider<CartPresenter> mCartPresenterProvider;

  public ProductSmartDealActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<ProductDetailPresenter> productDetailPresenterProvider,
      Provider<UpdateCartPresenter_> mUpdateCartPresenterProvider,
      Provider<CartPresenter> mCartPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.productDetailPresenterProvider = productDetailPresenterProvider;
    this.mUpdateCartPresenterProvider = mUpdateCartPresenterProvider;
    this.mCartPresenterProvider = mCartPresenterProvider;
  }

  public static MembersInjector<ProductSmartDealActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ProductDetailPresenter> productDetailPresenterProvider,
      Provider<UpdateCartPresenter_> mUpdateCartPresenterProvider,
      Provider<CartPresenter> mCartPresenterProvider) {
    return new ProductSmartDealActivity_MembersInjector(preferencesProvider, productDetailPresenterProvider, mUpdateCartPresenterProvider, mCartPresenterProvider);
  }

  @Override
  public void injectMembers(ProductSmartDealActivity instance) {
    // Preferences go through the base activity's own helper first. The three subclass fields
    // follow in declaration order.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    instance.productDetailPresenter = productDetailPresenterProvider.get();
    instance.mUpdateCartPresenter = mUpdateCartPresenterProvider.get();
    instance.mCartPresenter = mCartPresenterProvider.get();
  }

  public static void injectProductDetailPresenter(ProductSmartDealActivity instance,
      ProductDetailPresenter productDetailPresenter) {
    instance.productDetailPresenter = productDetailPresenter;
  }

  /**
   * Sets only the update-cart presenter, for callers that already hold an instance.
   */
  public static void injectMUpdateCartPresenter(ProductSmartDealActivity instance,
      UpdateCartPresenter_ mUpdateCartPresenter) {
    instance.mUpdateCartPresenter = mUpdateCartPresenter;
  }

  /**
   * Writes the field directly, so whatever the caller passes, null included, is what the activity
   * keeps.
   */
  public static void injectMCartPresenter(ProductSmartDealActivity instance,
      CartPresenter mCartPresenter) {
    instance.mCartPresenter = mCartPresenter;
  }
}
