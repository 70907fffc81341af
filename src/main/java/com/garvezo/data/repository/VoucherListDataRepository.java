/*
 * Loads the voucher list by returning the injected VoucherListDataSource's Observable of
 * List<Voucher> unchanged. This class neither filters, sorts nor caches the list, so empty or null
 * results reach callers exactly as the source emits them.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.VoucherListDataSource;
import com.garvezo.domain.Voucher;
import com.garvezo.domain.repository.VoucherListRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class VoucherListDataRepository implements VoucherListRepository {

    private VoucherListDataSource mVoucherListDataSource;

    @Inject
    public VoucherListDataRepository(VoucherListDataSource voucherListDataSource) {
        this.mVoucherListDataSource = voucherListDataSource;
    }

    @Override
    public Observable<List<Voucher>> getVouchers() {
        return this.mVoucherListDataSource.getVouchers();
    }
}
