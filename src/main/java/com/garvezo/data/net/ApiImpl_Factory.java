/*
 * Dagger factory for ApiImpl. It pulls a Context and an Integer screen type from its two providers
 * on every get, so each call builds a new ApiImpl through newInstance.
 */
package com.garvezo.data.net;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiImpl_Factory implements Factory<ApiImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Integer> screenTypeProvider;

  public ApiImpl_Factory(Provider<Context> contextProvider,
      Provider<Integer> screenTypeProvider) {
    this.contextProvider = contextProvider;
    this.screenTypeProvider = screenTypeProvider;
  }

  @Override
  public ApiImpl get() {
    return newInstance(contextProvider.get(), screenTypeProvider.get());
  }

  public static ApiImpl_Factory create(Provider<Context> contextProvider,
      Provider<Integer> screenTypeProvider) {
    return new ApiImpl_Factory(contextProvider, screenTypeProvider);
  }

  public static ApiImpl newInstance(Context context, int screenType) {
    // The Integer from the provider is unboxed to int when it is passed to newInstance.
    return new ApiImpl(context, screenType);
  }
}
