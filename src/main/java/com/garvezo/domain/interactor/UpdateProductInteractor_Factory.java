/*
 * Creates UpdateProductInteractor objects for dependency injection; it is keyed on
 * AddProductRepository, the same repository type the add interactor uses.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.AddProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProductInteractor_Factory implements Factory<UpdateProductInteractor> {
  private final Provider<AddProductRepository> addProductRepositoryProvider;

  public UpdateProductInteractor_Factory(Provider<AddProductRepository> addProductRepositoryProvider) {  
    this.addProductRepositoryProvider = addProductRepositoryProvider;
  }

  @Override
  public UpdateProductInteractor get() {  
    // Each get() asks the provider for a repository and builds a new interactor around it.
    return newInstance(addProductRepositoryProvider.get());
  }

  public static UpdateProductInteractor_Factory create(Provider<AddProductRepository> addProductRepositoryProvider) {  
    return new UpdateProductInteractor_Factory(addProductRepositoryProvider);
  }

  /**
   * Builds directly from a repository already in hand.
   */
  public static UpdateProductInteractor newInstance(AddProductRepository addProductRepository) {  
    return new UpdateProductInteractor(addProductRepository);
  }
}
