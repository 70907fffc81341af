/*
 * Provides VoucherListDataRepository to Dagger. The stored provider is called inside get(), not in
 * the factory constructor, so a source is obtained only when a repository is requested, and
 * newInstance then wraps that source in a new repository. create() builds the factory from a
 * provider, and newInstance serves callers who already hold a source.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.VoucherListDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherListDataRepository_Factory implements Factory<VoucherListDataRepository> {
  private final Provider<VoucherListDataSource> voucherListDataSourceProvider;

  public VoucherListDataRepository_Factory(
      Provider<VoucherListDataSource> voucherListDataSourceProvider) {
    this.voucherListDataSourceProvider = voucherListDataSourceProvider;
  }

  @Override
  public VoucherListDataRepository get() {
    return newInstance(voucherListDataSourceProvider.get());
  }

  public static VoucherListDataRepository_Factory create(
      Provider<VoucherListDataSource> voucherListDataSourceProvider) {
    return new VoucherListDataRepository_Factory(voucherListDataSourceProvider);
  }

  public static VoucherListDataRepository newInstance(
      VoucherListDataSource voucherListDataSource) {
    return new VoucherListDataRepository(voucherListDataSource);
  }
}
