/*
 * Supplies CartInteractor instances for dependency injection: get() fetches a CartRepository from
 * the provider and hands it to newInstance, which constructs the interactor.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartInteractor_Factory implements Factory<CartInteractor> {
  private final Provider<CartRepository> cartRepositoryProvider;

  public CartInteractor_Factory(Provider<CartRepository> cartRepositoryProvider) {  
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public CartInteractor get() {  
    // Each call builds a new interactor, so its hasProducts flag starts at true every time.
    return newInstance(cartRepositoryProvider.get());
  }

  public static CartInteractor_Factory create(Provider<CartRepository> cartRepositoryProvider) {  
    return new CartInteractor_Factory(cartRepositoryProvider);
  }

  public static CartInteractor newInstance(CartRepository cartRepository) {  
    return new CartInteractor(cartRepository);
  }
}
