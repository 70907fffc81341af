/*
 * Marks a voucher selected or deselected by passing its position and the flag to the injected
 * UpdateVoucherDataSource_. It returns the source's Observable<Void>, so callers see only the
 * outcome of the update. The position is not range-checked here.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.UpdateVoucherDataSource_;
import com.garvezo.domain.repository.UpdateVoucherRepository_;

import javax.inject.Inject;

import rx.Observable;

public class UpdateVoucherDataRepository_ implements UpdateVoucherRepository_ {

    private UpdateVoucherDataSource_ mUpdateVoucherDataSource;

    @Inject
    UpdateVoucherDataRepository_(UpdateVoucherDataSource_ updateVoucherDataSource) {
        this.mUpdateVoucherDataSource = updateVoucherDataSource;
    }

    @Override
    public Observable<Void> selectVoucher(int position, boolean isSelected) {
        return this.mUpdateVoucherDataSource.selectVoucher(position, isSelected);
    }
}
