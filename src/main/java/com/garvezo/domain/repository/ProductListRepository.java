/*
 * Contract for loading a product list response from a URL the caller supplies, as an Observable.
 */
package com.garvezo.domain.repository;

import com.garvezo.domain.response.ProductListResponse;

import rx.Observable;

public interface ProductListRepository {
    Observable<ProductListResponse> getProducts(String url);
}
