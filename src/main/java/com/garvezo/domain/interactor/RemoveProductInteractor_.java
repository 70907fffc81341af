/*
 * Use case that removes one cart product by id through the repository; the caller sets the id
 * before the Void-typed observable is built.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.RemoveProductRepository_;

import javax.inject.Inject;

import rx.Observable;

public class RemoveProductInteractor_ extends UseCase {

    private RemoveProductRepository_ mRemoveProductRepository;

    /**
     * Stays null until setProductId is called, and is read when the observable is built.
     */
    private String productId;

    @Inject
    public RemoveProductInteractor_(RemoveProductRepository_ RemoveProductRepository) {
        mRemoveProductRepository = RemoveProductRepository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        return mRemoveProductRepository.removeProduct(productId);
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
