/*
 * Use case that loads one product: after the category id and product group id are set, building
 * the observable asks the injected ProductRepository for a ProductResponse keyed by both ids.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.ProductRepository;
import com.garvezo.domain.response.ProductResponse;

import javax.inject.Inject;

import rx.Observable;

public class ProductInteractor extends UseCase {

    private ProductRepository mProductRepository;
    private String categoryId;
    private String productGroupId;

    @Inject
    public ProductInteractor(ProductRepository productRepository) {

        this.mProductRepository = productRepository;
    }

    @Override
    protected Observable<ProductResponse> buildUseCaseObservable() {

        // Fields are read when this runs, so a setter called later only affects the next build; an
        // id never set goes through as null.
        return mProductRepository.getProduct(categoryId, productGroupId);

    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setProductGroupId(String productGroupId) {

        this.productGroupId = productGroupId;
    }
}
