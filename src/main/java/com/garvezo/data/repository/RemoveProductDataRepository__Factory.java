/*
 * Constructs RemoveProductDataRepository_ for Dagger; the repository's constructor is protected
 * and reachable here because the factory shares its package. The provider is stored, not resolved,
 * when the factory is built, so get() asks it for a RemoveProductDataSource_ each time and hands
 * the result to newInstance. create() wraps a provider, and newInstance takes a ready source.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.RemoveProductDataSource_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveProductDataRepository__Factory implements Factory<RemoveProductDataRepository_> {
  private final Provider<RemoveProductDataSource_> removeProductDataSourceProvider;

  public RemoveProductDataRepository__Factory(
      Provider<RemoveProductDataSource_> removeProductDataSourceProvider) {
    this.removeProductDataSourceProvider = removeProductDataSourceProvider;
  }

  @Override
  public RemoveProductDataRepository_ get() {
    return newInstance(removeProductDataSourceProvider.get());
  }

  public static RemoveProductDataRepository__Factory create(
      Provider<RemoveProductDataSource_> removeProductDataSourceProvider) {
    return new RemoveProductDataRepository__Factory(removeProductDataSourceProvider);
  }

  public static RemoveProductDataRepository_ newInstance(
      RemoveProductDataSource_ removeProductDataSource) {
    return new RemoveProductDataRepository_(removeProductDataSource);
  }
}
