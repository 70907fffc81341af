/*
 * Builds AddProductDataRepository instances for Dagger's injection graph. The factory keeps a
 * provider of the data source, and each get() asks that provider for a source and passes it to
 * newInstance, which calls the constructor. create() wraps a provider in a factory, and
 * newInstance builds a repository directly from a given source.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.AddProductDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProductDataRepository_Factory implements Factory<AddProductDataRepository> {
  private final Provider<AddProductDataSource> addProductDataSourceProvider;

  public AddProductDataRepository_Factory(
      Provider<AddProductDataSource> addProductDataSourceProvider) {
    this.addProductDataSourceProvider = addProductDataSourceProvider;
  }

  @Override
  public AddProductDataRepository get() {
    return newInstance(addProductDataSourceProvider.get());
  }

  public static AddProductDataRepository_Factory create(
      Provider<AddProductDataSource> addProductDataSourceProvider) {
    return new AddProductDataRepository_Factory(addProductDataSourceProvider);
  }

  public static AddProductDataRepository newInstance(
      AddProductDataSource addProductDataSource) {
    return new AddProductDataRepository(addProductDataSource);
  }
}
