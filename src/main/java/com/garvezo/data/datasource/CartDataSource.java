/*
 * Reads the cart through the ApiImpl_ given at injection, offering both the full cart and its
 * properties, and returns each Observable as received.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;
import com.garvezo.domain.Basket;

import javax.inject.Inject;

import rx.Observable;

public class CartDataSource {

    private ApiImpl_ mApi;

    @Inject
    CartDataSource(ApiImpl_ api) {
        this.mApi = api;
    }

    public Observable<Basket> getCart() {
        return mApi.getCart();
    }

    public Observable<Basket> getCartProperties() {
        return mApi.getCartProperties();
    }

}
