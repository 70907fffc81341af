/*
 * Looks up a smart-deal sale by its deal id through the ApiImpl_ given at injection. The id is
 * passed on unchanged and the API's Observable is returned as is.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;
import com.garvezo.domain.SmartdealSale;

import javax.inject.Inject;

import rx.Observable;

public class SmartdealSaleDataSource {

    private ApiImpl_ mApi;

    @Inject
    public SmartdealSaleDataSource(ApiImpl_ api) {
        this.mApi = api;
    }

    public Observable<SmartdealSale> getSmartdealSale(String dealId) {
        return mApi.getSmartdealSale(dealId);
    }
}
