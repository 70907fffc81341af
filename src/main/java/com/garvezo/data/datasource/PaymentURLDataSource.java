/*
 * Fetches the payment URL as a String Observable by delegating to the injected ApiImpl_, with no
 * transformation.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;

import javax.inject.Inject;

import rx.Observable;

public class PaymentURLDataSource {
    private ApiImpl_ mApi;

    @Inject
    PaymentURLDataSource(ApiImpl_ api) {
        mApi = api;
    }


    public Observable<String> getPaymentURL() {
        return mApi.getPaymentURL();
    }
}
