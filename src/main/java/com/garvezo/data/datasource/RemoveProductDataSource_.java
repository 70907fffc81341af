/*
 * Passes product removal by hooks id to the injected ApiImpl_. The Observable is typed Void, so
 * callers react to completion or error rather than to a value.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;

import javax.inject.Inject;

import rx.Observable;

public class RemoveProductDataSource_ {
    private ApiImpl_ mApi;

    @Inject
    public RemoveProductDataSource_(ApiImpl_ mApi) {
        this.mApi = mApi;
    }

    public Observable<Void> removeProduct(String hooksId) {
        return mApi.removeProduct(hooksId);
    }
}
