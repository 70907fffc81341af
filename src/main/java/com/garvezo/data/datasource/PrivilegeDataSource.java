/*
 * Forwards a single request with no arguments, adding privileges, to the ApiImpl_ given at
 * injection and returns its BasketProduct Observable.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;
import com.garvezo.domain.BasketProduct;

import javax.inject.Inject;

import rx.Observable;

public class PrivilegeDataSource {

    private ApiImpl_ apiImpl_;

    @Inject
    PrivilegeDataSource(ApiImpl_ api_) {
        this.apiImpl_ = api_;
    }

    public Observable<BasketProduct> addPrivileges() {
        return apiImpl_.addPrivileges();
    }
}
