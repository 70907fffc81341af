/*
 * Removes a product by id through the injected RemoveProductDataSource_ and passes its
 * Observable<Void> through unchanged. Because the item type is Void, the stream carries no data
 * value, only its completion or error signals.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.RemoveProductDataSource_;
import com.garvezo.domain.repository.RemoveProductRepository_;

import javax.inject.Inject;

import rx.Observable;

public class RemoveProductDataRepository_ implements RemoveProductRepository_ {

    private RemoveProductDataSource_ mRemoveProductDataSource;

    @Inject
    protected RemoveProductDataRepository_(RemoveProductDataSource_ removeProductDataSource) {
        this.mRemoveProductDataSource = removeProductDataSource;
    }

    @Override
    public Observable<Void> removeProduct(String productId) {
        return mRemoveProductDataSource.removeProduct(productId);
    }
}
