/*
 * Use case that loads the products of one category as a ProductListResponse, forwarding the id
 * stored by setCategoryId to the injected ProductListRepository.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.ProductListRepository;
import com.garvezo.domain.response.ProductListResponse;

import javax.inject.Inject;

import rx.Observable;

public class ProductListInteractor extends UseCase {

    private ProductListRepository mProductListRepository;
    private String categoryId;

    @Inject
    public ProductListInteractor(ProductListRepository repository) {

        this.mProductListRepository = repository;
    }

    public void setCategoryId(String categoryId) {

        this.categoryId = categoryId;
    }

    @Override
    protected Observable<ProductListResponse> buildUseCaseObservable() {


        // categoryId is null here unless setCategoryId ran first.
        return mProductListRepository.getProducts(categoryId);

    }

}
