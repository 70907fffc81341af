/*
 * Creates UpdateVoucherDataRepository_ on demand for Dagger, reaching its package-private
 * constructor from the same package. The factory holds only a provider of
 * UpdateVoucherDataSource_; each get() asks it for a source and passes that to newInstance, which
 * calls the constructor, so every get() yields a distinct repository. create() and newInstance
 * offer these steps statically.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.UpdateVoucherDataSource_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateVoucherDataRepository__Factory implements Factory<UpdateVoucherDataRepository_> {
  private final Provider<UpdateVoucherDataSource_> updateVoucherDataSourceProvider;

  public UpdateVoucherDataRepository__Factory(
      Provider<UpdateVoucherDataSource_> updateVoucherDataSourceProvider) {
    this.updateVoucherDataSourceProvider = updateVoucherDataSourceProvider;
  }

  @Override
  public UpdateVoucherDataRepository_ get() {
    return newInstance(updateVoucherDataSourceProvider.get());
  }

  public static UpdateVoucherDataRepository__Factory create(
      Provider<UpdateVoucherDataSource_> updateVoucherDataSourceProvider) {
    return new UpdateVoucherDataRepository__Factory(updateVoucherDataSourceProvider);
  }

  public static UpdateVoucherDataRepository_ newInstance(
      UpdateVoucherDataSource_ updateVoucherDataSource) {
    return new UpdateVoucherDataRepository_(updateVoucherDataSource);
  }
}
