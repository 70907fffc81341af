/*
 * Use case that loads the cart; a flag set by the caller switches between fetching the full cart
 * and fetching only its properties, both as a Basket observable.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.Basket;
import com.garvezo.domain.repository.CartRepository;

import javax.inject.Inject;

import rx.Observable;

public class CartInteractor extends UseCase {

    /**
     * Starts true, so a new interactor fetches the full cart until setHasProducts(false) is
     * called.
     */
    private boolean hasProducts = true;

    private CartRepository cartRepository;

    @Inject
    public CartInteractor(CartRepository cartRepository) {
        this.cartRepository = cartRepository;
    }

    @Override
    protected Observable<Basket> buildUseCaseObservable() {
        // The flag is read only when the observable is built, so a change affects later builds,
        // not one already returned.
        if(hasProducts) {
            return cartRepository.getCart();
        } else {
            return cartRepository.getCartProperties();
        }
    }

    public boolean hasProducts() {
        return hasProducts;
    }

    public void setHasProducts(boolean hasProducts) {
        this.hasProducts = hasProducts;
    }
}
