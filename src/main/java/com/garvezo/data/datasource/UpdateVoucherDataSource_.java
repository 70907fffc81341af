/*
 * Sends a change to a voucher's selection, made of the voucher id and a selected or deselected
 * flag, to the injected ApiImpl_. The Void Observable signals only completion or error.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;

import javax.inject.Inject;

import rx.Observable;

public class UpdateVoucherDataSource_ {
    private ApiImpl_ mApi;

    @Inject
    public UpdateVoucherDataSource_(ApiImpl_ mApi) {
        this.mApi = mApi;
    }

    public Observable<Void> selectVoucher(int id, boolean select) {
        return mApi.selectVoucher(id, select);
    }
}
