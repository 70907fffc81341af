/*
 * Builds AddProductInteractor instances for the dependency-injection framework: get() pulls a
 * repository from the held provider and passes it to newInstance, while create wraps a provider in
 * a new factory.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.AddProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProductInteractor_Factory implements Factory<AddProductInteractor> {
  private final Provider<AddProductRepository> addProductRepositoryProvider;

  public AddProductInteractor_Factory(Provider<AddProductRepository> addProductRepositoryProvider) {  
    this.addProductRepositoryProvider = addProductRepositoryProvider;
  }

  @Override
  public AddProductInteractor get() {  
    // The provider is asked for a repository on every call, and newInstance always constructs, so
    // each get() yields a fresh interactor.
    return newInstance(addProductRepositoryProvider.get());
  }

  public static AddProductInteractor_Factory create(Provider<AddProductRepository> addProductRepositoryProvider) {  
    return new AddProductInteractor_Factory(addProductRepositoryProvider);
  }

  /**
   * Static path for building an interactor directly when a repository is already at hand.
   */
  public static AddProductInteractor newInstance(AddProductRepository addProductRepository) {  
    return new AddProductInteractor(addProductRepository);
  }
}
