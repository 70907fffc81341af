/*
 * Dagger factory for MemberDataRepository. Each get() asks the provider for a data source and
 * builds a new repository; create() wraps a provider, and newInstance() builds directly from a
 * data source.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.MemberDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberDataRepository_Factory implements Factory<MemberDataRepository> {
  private final Provider<MemberDataSource> memberDataSourceProvider;

  public MemberDataRepository_Factory(Provider<MemberDataSource> memberDataSourceProvider) {
    this.memberDataSourceProvider = memberDataSourceProvider;
  }

  @Override
  public MemberDataRepository get() {
    return newInstance(memberDataSourceProvider.get());
  }

  public static MemberDataRepository_Factory create(Provider<MemberDataSource> memberDataSourceProvider) {
    return new MemberDataRepository_Factory(memberDataSourceProvider);
  }

  public static MemberDataRepository newInstance(MemberDataSource memberDataSource) {
    return new MemberDataRepository(memberDataSource);
  }
}
