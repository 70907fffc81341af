/*
 * Lets Dagger build PrivilegeDataRepository, whose package-private constructor this factory can
 * reach because it is in the same package. get() resolves a PrivilegeDataSource through the stored
 * provider on each call and passes it to newInstance, which invokes the constructor. create()
 * wraps a provider, and newInstance is for callers that already hold a source.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.PrivilegeDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivilegeDataRepository_Factory implements Factory<PrivilegeDataRepository> {
  private final Provider<PrivilegeDataSource> privilegeDataSourceProvider;

  public PrivilegeDataRepository_Factory(Provider<PrivilegeDataSource> privilegeDataSourceProvider) {
    this.privilegeDataSourceProvider = privilegeDataSourceProvider;
  }

  @Override
  public PrivilegeDataRepository get() {
    return newInstance(privilegeDataSourceProvider.get());
  }

  public static PrivilegeDataRepository_Factory create(
      Provider<PrivilegeDataSource> privilegeDataSourceProvider) {
    return new PrivilegeDataRepository_Factory(privilegeDataSourceProvider);
  }

  public static PrivilegeDataRepository newInstance(
      PrivilegeDataSource privilegeDataSource) {
    return new PrivilegeDataRepository(privilegeDataSource);
  }
}
