/*
 * Declares product removal by id through an Observable typed Void.
 */
package com.garvezo.domain.repository;

import rx.Observable;

/**
 * Remove product repository.
 */
public interface RemoveProductRepository_ {

    Observable<Void> removeProduct(String productId);

}
