package com.garvezo.android.ui.activities;

import android.content.SharedPreferences;

import com.garvezo.android.ui.presenter.ProductListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListAct_MembersInjector implements MembersInjector<ProductListAct> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ProductListPresenter> mProductListPresenterProvider;

  public ProductListAct_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ProductListPresenter> mProductListPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mProductListPresenterProvider = mProductListPresenterProvider;
  }

  public static MembersInjector<ProductListAct> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ProductListPresenter> mProductListPresenterProvider) {
    return new ProductListAct_MembersInjector(preferencesProvider, mProductListPresenterProvider);
  }

  @Override
  public void injectMembers(ProductListAct instance) {
    // Preferences is a base class field, so the base injector assigns it.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectMProductListPresenter(instance, mProductListPresenterProvider.get());
    injectGetLayoutRes(instance);
  }

  public static void injectMProductListPresenter(
      ProductListAct instance, ProductListPresenter mProductListPresenter) {
    instance.mProductListPresenter = mProductListPresenter;
  }

  /**
   * injectMembers ignores the value returned here.
   */
  public static int injectGetLayoutRes(ProductListAct instance) {
    return instance.getLayoutRes();
  }
}
