/*
 * Declares a voucher update taking its numeric id and an unselect flag.
 */
package com.garvezo.domain.repository;

import rx.Observable;

/**
 * Update voucher repository.
 */
public interface UpdateVoucherRepository_ {

    Observable<Void> selectVoucher(int voucherId, boolean unselect);

}
