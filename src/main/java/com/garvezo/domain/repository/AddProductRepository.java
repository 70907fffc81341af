/*
 * Declares reactive cart operations that each emit the affected BasketProduct.
 */
package com.garvezo.domain.repository;

import com.garvezo.domain.BasketProduct;

import rx.Observable;

/**
 * Add product repository.
 */
public interface AddProductRepository {

    Observable<BasketProduct> addToCart(String blackboardId, String sizeId, int count);

    /**
     * Note that count precedes productId here, reversed from addToCart.
     */
    Observable<BasketProduct> updateProductCount(int count, String productId);

}
