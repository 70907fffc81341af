/*
 * Supplies PrivilegeDataSource objects. Each get() fetches an ApiImpl_ from the stored provider
 * and builds a new object with it.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivilegeDataSource_Factory implements Factory<PrivilegeDataSource> {
  private final Provider<ApiImpl_> apiImpl_Provider;

  public PrivilegeDataSource_Factory(Provider<ApiImpl_> apiImpl_Provider) {
    this.apiImpl_Provider = apiImpl_Provider;
  }

  @Override
  public PrivilegeDataSource get() {
    return newInstance(apiImpl_Provider.get());
  }

  public static PrivilegeDataSource_Factory create(Provider<ApiImpl_> apiImpl_Provider) {
    return new PrivilegeDataSource_Factory(apiImpl_Provider);
  }

  /**
   * This class has to sit in the same package as PrivilegeDataSource, because that constructor is
   * package-private.
   */
  public static PrivilegeDataSource newInstance(ApiImpl_ api_) {
    return new PrivilegeDataSource(api_);
  }
}
