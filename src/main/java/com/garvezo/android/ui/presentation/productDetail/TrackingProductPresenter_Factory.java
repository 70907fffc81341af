/*
 * Creates a TrackingProductPresenter from a TrackingInteractor taken from a provider, either
 * through get or directly through newInstance.
 */
package com.garvezo.android.ui.presentation.productDetail;

import com.garvezo.domain.interactor.TrackingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingProductPresenter_Factory implements Factory<TrackingProductPresenter> {
  private final Provider<TrackingInteractor> trackingInteractorProvider;

  public TrackingProductPresenter_Factory(
      Provider<TrackingInteractor> trackingInteractorProvider) {
    this.trackingInteractorProvider = trackingInteractorProvider;
  }

  @Override
  public TrackingProductPresenter get() {
    return newInstance(trackingInteractorProvider.get());
  }

  public static TrackingProductPresenter_Factory create(
      Provider<TrackingInteractor> trackingInteractorProvider) {
    return new TrackingProductPresenter_Factory(trackingInteractorProvider);
  }

  public static TrackingProductPresenter newInstance(TrackingInteractor trackingInteractor) {
    return new TrackingProductPresenter(trackingInteractor);
  }
}
