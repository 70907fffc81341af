/*
 * Fetches one product through the injected ApiImpl, always adding the fixed NB_RECO value as the
 * third request argument.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl;
import com.garvezo.domain.response.ProductResponse;

import javax.inject.Inject;

import rx.Observable;

public class ProductDataSource {
    private ApiImpl mApi;
    /**
     * Kept as a String because ApiImpl.getProduct receives it as a String.
     */
    public static final String NB_RECO = "9";

    @Inject
    public ProductDataSource(ApiImpl api) {
        mApi = api;
    }



    /**
     * Callers cannot change the third argument per request; changing NB_RECO changes it for every
     * product fetch.
     */
    public Observable<ProductResponse> getProduct(String productId, String reference ) {
        return mApi.getProduct(productId, reference, NB_RECO);
    }
}
