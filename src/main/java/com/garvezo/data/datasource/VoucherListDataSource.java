/*
 * Fetches the list of vouchers through an injected ApiImpl rather than the ApiImpl_ used by the
 * other sources here, and returns its Observable of a List as is.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl;
import com.garvezo.domain.Voucher;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class VoucherListDataSource {

    private ApiImpl mApi;

    @Inject
    public VoucherListDataSource(ApiImpl api) {
        this.mApi = api;
    }

    public Observable<List<Voucher>> getVouchers() {
        return mApi.getVouchers();
    }
}
