/*
 * Dagger factory for ApiImpl_. On every get it pulls an Api and a Context from its providers and
 * builds a new instance, so it adds no scoping itself.
 */
package com.garvezo.data.net;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiImpl__Factory implements Factory<ApiImpl_> {
  private final Provider<com.garvezo.data.net.Api> apiProvider;

  private final Provider<Context> contextProvider;

  public ApiImpl__Factory(Provider<com.garvezo.data.net.Api> apiProvider,
      Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiImpl_ get() {
    return newInstance(apiProvider.get(), contextProvider.get());
  }

  public static ApiImpl__Factory create(Provider<com.garvezo.data.net.Api> apiProvider,
      Provider<Context> contextProvider) {
    return new ApiImpl__Factory(apiProvider, contextProvider);
  }

  /** Proxies {@link ApiImpl_#ApiImpl_} */
  public static ApiImpl_ newInstance(Api api, Context context) {
    // Lives in the same package as ApiImpl_ so that it can reach its package-private constructor.
    return new ApiImpl_(api, context);
  }
}
