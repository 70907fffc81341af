/*
 * Use case that marks a voucher as selected or unselected through the repository; the caller sets
 * the voucher id and selection flag before the Void-typed observable is built.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.UpdateVoucherRepository_;

import javax.inject.Inject;

import rx.Observable;

public class UpdateVoucherInteractor_ extends UseCase {

    private UpdateVoucherRepository_ mUpdateVoucherRepository;

    /**
     * These default to false and 0 until their setters run, and both are read when the observable
     * is built.
     */
    private boolean isSelected;
    private int voucherId;

    @Inject
    public UpdateVoucherInteractor_(UpdateVoucherRepository_ updateVoucherRepository) {
        mUpdateVoucherRepository = updateVoucherRepository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        return mUpdateVoucherRepository.selectVoucher(voucherId, isSelected);
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setVoucherId(int voucherId) {
        this.voucherId = voucherId;
    }
}
