/*
 * Sends two basket product changes to the injected data source: setting a product's count, and
 * adding a product from a vendor to the cart. Each call returns the source's Observable unchanged,
 * so callers subscribe to the stream the source builds.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.AddProductDataSource;
import com.garvezo.domain.BasketProduct;
import com.garvezo.domain.repository.AddProductRepository;

import javax.inject.Inject;

import rx.Observable;

public class AddProductDataRepository implements AddProductRepository {

    private AddProductDataSource mAddProductDataSource;

    @Inject
    protected AddProductDataRepository(AddProductDataSource addProductDataSource) {
        this.mAddProductDataSource = addProductDataSource;
    }

    @Override
    public Observable<BasketProduct> updateProductCount(int count, String productId) {
        return mAddProductDataSource.updateProductCount(count, productId);
    }

    @Override
    public Observable<BasketProduct> addToCart(String vendorId, String productId, int count) {
        return mAddProductDataSource.addToCart(vendorId, productId, count);
    }
}
