/*
 * Declares two reads of the cart, each emitting a Basket.
 */
package com.garvezo.domain.repository;

import com.garvezo.domain.Basket;

import rx.Observable;

/**
 * Cart repository
 */
public interface CartRepository {

    Observable<Basket> getCart();

    Observable<Basket> getCartProperties();
}
