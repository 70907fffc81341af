package com.garvezo.domain.repository;

import com.garvezo.domain.response.ProductResponse;

import rx.Observable;

/**
 * Repository used to display a product
 */
public interface ProductRepository {
    /**
     * Both a product id and a product URL are passed to load a single product.
     */
    Observable<ProductResponse> getProduct(String productId, String productUrl);
}
