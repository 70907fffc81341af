/*
 * Use case that changes the count of a product already in the cart, passing the inherited quantity
 * and product id to the repository's update call.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.BasketProduct;
import com.garvezo.domain.repository.AddProductRepository;

import javax.inject.Inject;

import rx.Observable;

public class UpdateProductInteractor extends UpdateCartInteractor {

    private AddProductRepository mAddProductRepository;

    @Inject
    public UpdateProductInteractor(AddProductRepository updateProductRepository) {
        mAddProductRepository = updateProductRepository;
    }

    @Override
    protected Observable<BasketProduct> buildUseCaseObservable() {
        // Unlike the add call, category id is not passed, and quantity comes before productId.
        return mAddProductRepository.updateProductCount(quantity, productId);
    }
}
