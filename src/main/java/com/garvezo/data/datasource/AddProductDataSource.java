/*
 * Forwards cart changes to the ApiImpl_ kept from construction: setting a variant's count and
 * adding a variant to the cart. Each method returns the API's Observable as given, so subscribing
 * and threading are up to the caller.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl;
import com.garvezo.data.net.ApiImpl_;
import com.garvezo.domain.BasketProduct;

import javax.inject.Inject;

import rx.Observable;

public class AddProductDataSource {
    private ApiImpl_ apiImpl_;

    @Inject
    public AddProductDataSource(ApiImpl_ api_, ApiImpl api) {
        this.apiImpl_ = api_;
    }


    public Observable<BasketProduct> updateProductCount(int productCount, String variantId) {
        return apiImpl_.updateProductCount(productCount, variantId);
    }

    public Observable<BasketProduct> addToCart(String hooksId, String variantId, int quantity) {
        return apiImpl_.addProduct(hooksId, variantId, quantity);
    }
}
