/*
 * Fetches the sale list by delegating to the injected ApiImpl, returning its SaleListResponse
 * Observable untouched.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl;
import com.garvezo.domain.response.SaleListResponse;

import javax.inject.Inject;

import rx.Observable;

public class SaleDataSource {
    private ApiImpl mApi;

    @Inject
    public SaleDataSource(ApiImpl api) {
        mApi = api;
    }


    public Observable<SaleListResponse> getSaleList() {
        return mApi.getSaleList();
    }
}
