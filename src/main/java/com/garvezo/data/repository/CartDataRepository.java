/*
 * Serves the cart as an Observable of Basket by handing both reads, the full cart and its
 * properties, to the injected CartDataSource. Nothing is cached or transformed here, so each call
 * returns whatever stream the source builds.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.CartDataSource;
import com.garvezo.domain.Basket;
import com.garvezo.domain.repository.CartRepository;

import javax.inject.Inject;

import rx.Observable;

public class CartDataRepository implements CartRepository {

    private CartDataSource cartDataSource;

    @Inject
    CartDataRepository(CartDataSource cartDataSource) {
        this.cartDataSource = cartDataSource;
    }

    @Override
    public Observable<Basket> getCart() {
        return this.cartDataSource.getCart();
    }

    @Override
    public Observable<Basket> getCartProperties() {
        return this.cartDataSource.getCartProperties();
    }
}
