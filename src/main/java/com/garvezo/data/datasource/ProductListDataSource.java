/*
 * Loads a product list by handing the current URL to the injected ApiImpl and returning its
 * ProductListResponse Observable unchanged.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl;
import com.garvezo.domain.response.ProductListResponse;

import javax.inject.Inject;

import rx.Observable;

public class ProductListDataSource {
    private ApiImpl mApi;

    @Inject
    public ProductListDataSource(ApiImpl api) {
        mApi = api;
    }

    public Observable<ProductListResponse> getProducts(String currentURL) {
        return mApi.getProducts(currentURL);
    }
}
