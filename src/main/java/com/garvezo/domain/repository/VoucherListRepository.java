/*
 * Declares one call that emits the whole voucher list as a single List.
 */
package com.garvezo.domain.repository;

import com.garvezo.domain.Voucher;

import java.util.List;

import rx.Observable;

/**
 * Voucher list repository
 */
public interface VoucherListRepository {
    Observable<List<Voucher>> getVouchers();

}
