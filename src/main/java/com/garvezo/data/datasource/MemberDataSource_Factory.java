/*
 * Supplies MemberDataSource objects through Dagger's Factory interface. Because the constructor is
 * package-private, this same-package class is how they get built. Each get() pulls an ApiImpl_
 * from the Provider and returns a new data source through newInstance.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberDataSource_Factory implements Factory<MemberDataSource> {
  private final Provider<ApiImpl_> apiProvider;

  public MemberDataSource_Factory(Provider<ApiImpl_> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MemberDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static MemberDataSource_Factory create(Provider<ApiImpl_> apiProvider) {
    return new MemberDataSource_Factory(apiProvider);
  }

  public static MemberDataSource newInstance(ApiImpl_ api) {
    return new MemberDataSource(api);
  }
}
