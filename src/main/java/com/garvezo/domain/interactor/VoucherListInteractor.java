/*
 * Use case that fetches the voucher list from the repository as an observable of a list; it needs
 * no input beyond the injected repository.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.Voucher;
import com.garvezo.domain.repository.VoucherListRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class VoucherListInteractor extends UseCase {

    private VoucherListRepository mVoucherListRepository;

    @Inject
    public VoucherListInteractor(VoucherListRepository voucherListRepository) {
        mVoucherListRepository = voucherListRepository;
    }

    @Override
    protected Observable<List<Voucher>> buildUseCaseObservable() {
        return mVoucherListRepository.getVouchers();
    }
}
