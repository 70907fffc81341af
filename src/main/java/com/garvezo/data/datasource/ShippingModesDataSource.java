/*
 * Reads the available shipping modes and selects one for a cart by delegating to the injected
 * ApiImpl_.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;
import com.garvezo.domain.Shipping;

import javax.inject.Inject;

import rx.Observable;

public class ShippingModesDataSource {
    private ApiImpl_ mApi;

    @Inject
    public ShippingModesDataSource(ApiImpl_ api) {
        mApi = api;
    }


    public Observable<Shipping> getShippingModes() {
        return mApi.getShippingModes();
    }

    /**
     * Forwards to the API's selectShippingModes method; the Void Observable signals only
     * completion or error.
     */
    public Observable<Void> selectShippingMode(String shippingId, String cartId) {
        return mApi.selectShippingModes(shippingId, cartId);
    }
}
