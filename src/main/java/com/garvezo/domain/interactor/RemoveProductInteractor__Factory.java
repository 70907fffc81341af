/*
 * Builds RemoveProductInteractor_ instances for dependency injection: get() pulls a
 * RemoveProductRepository_ from the held provider and hands it to newInstance.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.RemoveProductRepository_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveProductInteractor__Factory implements Factory<RemoveProductInteractor_> {
  private final Provider<RemoveProductRepository_> removeProductRepositoryProvider;

  public RemoveProductInteractor__Factory(Provider<RemoveProductRepository_> removeProductRepositoryProvider) {  
    this.removeProductRepositoryProvider = removeProductRepositoryProvider;
  }

  @Override
  public RemoveProductInteractor_ get() {  
    // Each call makes a new interactor whose productId is still null, so the caller must set it
    // before use.
    return newInstance(removeProductRepositoryProvider.get());
  }

  /**
   * Only stores the provider; nothing is built until get().
   */
  public static RemoveProductInteractor__Factory create(Provider<RemoveProductRepository_> removeProductRepositoryProvider) {  
    return new RemoveProductInteractor__Factory(removeProductRepositoryProvider);
  }

  public static RemoveProductInteractor_ newInstance(RemoveProductRepository_ RemoveProductRepository) {  
    return new RemoveProductInteractor_(RemoveProductRepository);
  }
}
