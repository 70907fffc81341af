/*
 * Use case that asks the repository to add a product to the cart and returns the resulting basket
 * product as an observable.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.BasketProduct;
import com.garvezo.domain.repository.AddProductRepository;

import javax.inject.Inject;

import rx.Observable;

public class AddProductInteractor extends UpdateCartInteractor {

    private AddProductRepository mAddProductRepository;

    @Inject
    public AddProductInteractor(AddProductRepository addProductRepository) {
        mAddProductRepository = addProductRepository;
    }

    @Override
    protected Observable<BasketProduct> buildUseCaseObservable() {
        // categoryId, productId and quantity are inherited fields read when the observable is
        // built, so the caller must set them first.
        return mAddProductRepository.addToCart(categoryId, productId, quantity);
    }
}
